/*
 * Plain JUnit checks for two validators. The first is CallbackUrlValidator, whose rules run in a
 * fixed order so each URL reports the first rule it breaks. The second is
 * WifiCredentials.validate, whose password and enterprise rules depend on the security type.
 */
package com.qualerix.glass.melvitra.wirelessadb;

import static org.junit.Assert.assertEquals;

import app.wifi.WifiCredentials;

import org.junit.Test;

public class WirelessAdbRulesTest {
    private static final String PATH = "/qualerix/wireless-adb/callback";

    private static String callbackError(String url) {
        return CallbackUrlValidator.validate(url).errorCode;
    }

    @Test
    public void callbackUrlRulesRunInOrder() {
        assertEquals("CALLBACK_URL_EMPTY", callbackError(" "));
        assertEquals("CALLBACK_URL_INVALID", callbackError("no url"));
        assertEquals("CALLBACK_SCHEME_INVALID", callbackError("https://user@example.com/x?q"));
        assertEquals("CALLBACK_COMPONENT_INVALID", callbackError("http://user@example.com/x"));
        assertEquals("CALLBACK_COMPONENT_INVALID", callbackError("http://example.com" + PATH + "?q=1"));
        assertEquals("CALLBACK_PATH_INVALID", callbackError("http://example.com" + PATH + "/"));
        assertEquals("CALLBACK_PORT_INVALID", callbackError("http://example.com" + PATH));
        assertEquals("CALLBACK_HOST_INVALID", callbackError("http://example.com:8080" + PATH));
        assertEquals("CALLBACK_HOST_INVALID", callbackError("http://172.32.0.1:8080" + PATH));
        assertEquals("CALLBACK_HOST_INVALID", callbackError("http://10.0.0.01:8080" + PATH));
        assertEquals("", callbackError("HTTP://100.64.0.1:8080" + PATH));
        assertEquals("", callbackError("http://192.168.1.20:65535" + PATH));
    }

    private static String wifiError(String ssid, String password, String type, String identity, String eap, String phase2) {
        WifiCredentials.ValidationResult result =
                WifiCredentials.validate(new WifiCredentials(ssid, password, type, identity, eap, phase2));
        return result.isValid ? "" : result.error;
    }

    @Test
    public void wifiCredentialsRulesPerType() {
        // An empty SSID is reported before the unsupported WPA3 type.
        assertEquals("WIFI_SSID_MISSING", wifiError("", "", "WPA3", null, null, null));
        assertEquals("WIFI_SECURITY_TYPE_INVALID", wifiError("Lab", "password1", "WPA3", null, null, null));
        // The type is trimmed and compared without case, and an open network needs no password.
        assertEquals("", wifiError("Lab", null, " none ", null, null, null));
        // WPA passwords: seven characters fail and eight pass. 64 hexadecimal digits pass, but 64
        // non-hex characters fail.
        assertEquals("WIFI_PASSWORD_INVALID", wifiError("Lab", "seven77", "WPA", null, null, null));
        assertEquals("", wifiError("Lab", "eight888", "wpa2", null, null, null));
        assertEquals("", wifiError("Lab", "0123456789abcdef0123456789abcdef0123456789abcdef0123456789ABCDEF", "WPA", null, null, null));
        assertEquals("WIFI_PASSWORD_INVALID", wifiError("Lab", "g".repeat(64), "WPA", null, null, null));
        // WEP needs a non-empty key, and a single character is enough.
        assertEquals("WIFI_PASSWORD_INVALID", wifiError("Lab", "", "WEP", null, null, null));
        assertEquals("", wifiError("Lab", "k", "WEP", null, null, null));
        // EAP trims the identity and ignores case in the method names. A blank identity fails, and
        // so does TTLS with MSCHAPV2.
        assertEquals("", wifiError("Lab", "secret", "EAP", " me ", "peap", "mschapv2"));
        assertEquals("WIFI_ENTERPRISE_CONFIG_INVALID", wifiError("Lab", "secret", "EAP", " ", "PEAP", "MSCHAPV2"));
        assertEquals("WIFI_ENTERPRISE_CONFIG_INVALID", wifiError("Lab", "secret", "EAP", "me", "TTLS", "MSCHAPV2"));
    }
}
