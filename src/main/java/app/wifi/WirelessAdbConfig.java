/*
 * Gson-bound configuration carrying a wireless ADB mode, a user, a session id and optional nested
 * Wi-Fi details. The mode tells whether wireless ADB should be enabled, or whether any ADB setting
 * is given at all. The session id goes into the status query payload. The Wi-Fi getters read
 * through the nested object.
 */
package app.wifi;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public final class WirelessAdbConfig {
    @SerializedName("T") private String mode;
    @SerializedName("U") private String user;
    @SerializedName("SID") private String sid;
    @SerializedName("WIFI") private WifiDetails wifi;

    public boolean isWirelessAdbEnabled() {
        return "ENABLE_WIRELESS_ADB".equals(mode);
    }

    /**
     * True for either the enable or the disable value; a missing mode or any other string gives
     * false.
     */
    public boolean hasWirelessAdbSetting() {
        return isWirelessAdbEnabled() || "DISABLE_WIRELESS_ADB".equals(mode);
    }

    /** The mirror-status query sent to the callback URL: its kind and this session's id. */
    public String getQueryPayload() {
        JsonObject payload = new JsonObject();
        payload.addProperty("T", "QUERY_MIRROR_STATUS");
        payload.addProperty("SID", sid);
        return payload.toString();
    }

    public String getUser() { return user; }
    public String getSid() { return sid; }
    public String getMode() { return mode; }

    /**
     * Each Wi-Fi getter returns null when the WIFI object is absent from the input, and not only
     * when the field itself is missing.
     */
    public String getEap() {
        return wifi == null ? null : WifiDetails.getEap(wifi);
    }

    public String getIdentity() {
        return wifi == null ? null : WifiDetails.getIdentity(wifi);
    }

    public String getPassword() {
        return wifi == null ? null : WifiDetails.getPassword(wifi);
    }

    public String getPhase2() {
        return wifi == null ? null : WifiDetails.getPhase2(wifi);
    }

    public String getType() {
        return wifi == null ? null : WifiDetails.getType(wifi);
    }

    public String getSsid() {
        return wifi == null ? null : WifiDetails.getSsid(wifi);
    }

    /**
     * Nested object under the WIFI key. Here T is the security type, not the outer mode, and the
     * identity comes from key I.
     */
    public static final class WifiDetails {
        @SerializedName("S") private String ssid;
        @SerializedName("P") private String password;
        @SerializedName("T") private String type;
        @SerializedName("I") private String identity;
        @SerializedName("EAP") private String eap;
        @SerializedName("PH2") private String phase2;

        public static String getSsid(WifiDetails details) { return details.ssid; }
        public static String getPassword(WifiDetails details) { return details.password; }
        public static String getType(WifiDetails details) { return details.type; }
        public static String getIdentity(WifiDetails details) { return details.identity; }
        public static String getEap(WifiDetails details) { return details.eap; }
        public static String getPhase2(WifiDetails details) { return details.phase2; }
    }
}
