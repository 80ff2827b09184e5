/*
 * Static helpers that return a system property and the current Wi-Fi IPv4 address as strings.
 */
package app.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemProperties;

public final class WifiUtils {
    private WifiUtils() {
    }

    /** 读取系统属性；未设置时为空字符串。 */
    public static String getSystemProperty(String key) {
        return SystemProperties.get(key);
    }

    /** 当前 Wi-Fi 的 IPv4 地址（点分十进制）；未连接或无地址时为空字符串。 */
    public static String getWifiIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        // A missing manager or missing connection info is treated as address 0, so those cases
        // also yield the empty string.
        int ip = info == null ? 0 : info.getIpAddress();
        if (ip == 0) {
            return "";
        }
        return (ip & 0xFF) + "." + (ip >> 8 & 0xFF) + "." + (ip >> 16 & 0xFF) + "." + (ip >>> 24);
    }
}
