// Stands in for the glasses' Wi-Fi stack reporting a joined network: Robolectric's
// WifiManager takes the app's connect request; this gives the connection the SSID and the IPv4
// address the device got, as the device does once it has joined.
package wifi;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

public final class WifiStandIn {
    public static void joined(Context context, String ssid, String ipv4Address) throws UnknownHostException {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        ShadowWifiInfo shadowInfo = Shadow.extract(info);
        shadowInfo.setSSID(ssid);
        shadowInfo.setInetAddress(InetAddress.getByName(ipv4Address));
        ((ShadowWifiManager) Shadow.extract(wifiManager)).setConnectionInfo(info);
    }
}
