/*
 * Holds Wi-Fi credentials in normalized form and checks whether they are complete for their
 * security type. The constructor turns nulls into empty strings, trims the fields it matches on,
 * upper-cases the method fields, and maps the security type onto a few fixed values. validate
 * reads only those normalized fields and returns a ValidationResult holding either the credentials
 * or an error code. WifiConfigJson holds similar fields under short JSON keys for Gson.
 */
package app.wifi;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public final class WifiCredentials {
    public final String ssid;
    public final String password;
    public final String securityType;
    public final String identity;
    public final String eapMethod;
    public final String phase2Method;

    /**
     * A success carries the credentials and a null error; a failure carries no credentials and an
     * error code.
     */
    public static final class ValidationResult {
        public final boolean isValid;
        public final WifiCredentials credentials;
        public final String error;

        public ValidationResult(boolean isValid, WifiCredentials credentials, String error) {
            this.isValid = isValid;
            this.credentials = credentials;
            this.error = error;
        }

        public static ValidationResult failure(String error) {
            return new ValidationResult(false, null, error);
        }
    }

    public WifiCredentials(String ssid, String password, String securityType, String identity, String eapMethod, String phase2Method) {
        // SSID and password are only null-defaulted, not trimmed, so leading or trailing spaces
        // reach validation.
        this.ssid = ssid != null ? ssid : "";
        this.password = password != null ? password : "";
        String trimmedSecurity = securityType != null ? securityType.trim() : "";
        Locale locale = Locale.US;
        String upperSecurity = trimmedSecurity.toUpperCase(locale);
        // Matching ignores case after trimming. NOPASS or NONE becomes NOPASS, WPA or WPA2 becomes
        // WPA, WEP and EAP stay as they are, and anything else, including empty input, becomes an
        // empty string. For example, " wpa2 " becomes WPA.
        String normalizedType = "NOPASS";
        if (!"NOPASS".equals(upperSecurity) && !"NONE".equals(upperSecurity)) {
            normalizedType = "WPA";
            if (!"WPA".equals(upperSecurity) && !"WPA2".equals(upperSecurity)) {
                normalizedType = "WEP";
                if (!"WEP".equals(upperSecurity)) {
                    normalizedType = "EAP";
                    if (!"EAP".equals(upperSecurity)) {
                        normalizedType = "";
                    }
                }
            }
        }
        this.securityType = normalizedType;
        // Identity keeps its case, while the method names are upper-cased with a fixed US locale
        // so that the comparisons in validate do not depend on the device locale.
        this.identity = identity != null ? identity.trim() : "";
        this.eapMethod = (eapMethod != null ? eapMethod.trim() : "").toUpperCase(locale);
        this.phase2Method = (phase2Method != null ? phase2Method.trim() : "").toUpperCase(locale);
    }

    /**
     * Checks run in order: SSID, then the security type, then the rule for that type, so input
     * with both faults reports only the SSID error. NOPASS succeeds whatever the password is. WEP
     * needs a non-empty password. EAP needs an identity and a password, plus exactly PEAP with
     * MSCHAPV2 as phase 2.
     */
    public static ValidationResult validate(WifiCredentials credentials) {
        if (isNullOrEmpty(credentials.ssid)) {
            return ValidationResult.failure("WIFI_SSID_MISSING");
        }
        String securityType = credentials.securityType;
        if (isNullOrEmpty(securityType)) {
            return ValidationResult.failure("WIFI_SECURITY_TYPE_INVALID");
        }
        if ("NOPASS".equals(securityType)) {
            return new ValidationResult(true, credentials, null);
        }
        boolean isValidPassword = false;
        String password = credentials.password;
        if (!"WPA".equals(securityType)) {
            if ("WEP".equals(securityType)) {
                return !isNullOrEmpty(password) ? new ValidationResult(true, credentials, null) : ValidationResult.failure("WIFI_PASSWORD_INVALID");
            }
            if ("EAP".equals(securityType)) {
                boolean isValidEnterprise = !isNullOrEmpty(credentials.identity) && !isNullOrEmpty(password) && "PEAP".equals(credentials.eapMethod) && "MSCHAPV2".equals(credentials.phase2Method);
                return isValidEnterprise ? new ValidationResult(true, credentials, null) : ValidationResult.failure("WIFI_ENTERPRISE_CONFIG_INVALID");
            }
            return ValidationResult.failure("WIFI_SECURITY_TYPE_INVALID");
        }
        // WPA accepts an 8-63 character passphrase or a 64 digit hex key
        if (password.length() >= 8 && password.length() <= 63) {
            isValidPassword = true;
        } else if (password.length() == 64) {
            isValidPassword = true;
            for (int i = 0; i < password.length(); i++) {
                char c = password.charAt(i);
                if (!((c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F'))) {
                    isValidPassword = false;
                    break;
                }
            }
        }
        return isValidPassword ? new ValidationResult(true, credentials, null) : ValidationResult.failure("WIFI_PASSWORD_INVALID");
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Gson fills the fields from the annotated keys; the static getters return them unchanged,
     * possibly null.
     */
    public static final class WifiConfigJson {
        @SerializedName("TYPE") private String type;
        @SerializedName("S") private String ssid;
        @SerializedName("P") private String password;
        @SerializedName("T") private String keyMgmt;
        @SerializedName("EAPID") private String identity;
        @SerializedName("EAP") private String eapMethod;
        @SerializedName("PH2") private String phase2Method;

        public static String getType(WifiConfigJson config) { return config.type; }
        public static String getSsid(WifiConfigJson config) { return config.ssid; }
        public static String getPassword(WifiConfigJson config) { return config.password; }
        public static String getKeyMgmt(WifiConfigJson config) { return config.keyMgmt; }
        public static String getIdentity(WifiConfigJson config) { return config.identity; }
        public static String getEapMethod(WifiConfigJson config) { return config.eapMethod; }
        public static String getPhase2Method(WifiConfigJson config) { return config.phase2Method; }
    }
}
