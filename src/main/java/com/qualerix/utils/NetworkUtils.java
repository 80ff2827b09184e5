/*
 * Reports the device's connection state and local IPv4 address through Android's connectivity and
 * wifi services. getNetWorkState is static and takes its context per call, mapping the active
 * network to a NetworkType code. getIPAddress and isConnect instead read a context stored by init,
 * so init must come first; before it they return null and false. getInstance hands out one lazily
 * created shared object but does not set its context.
 */
package com.qualerix.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkUtils {

    /**
     * Context used by getIPAddress and isConnect; it stays null until init is called.
     */
    private Context mContext;

    /**
     * Shared object created on the first getInstance call.
     */
    private static NetworkUtils instance;

    /**
     * Integer codes returned by getNetWorkState; value() gives the code, so NETWORK_WIFI yields 2.
     */
    public enum NetworkType {
        NETWORK_NONE(0),
        NETWORK_MOBILE(1),
        NETWORK_WIFI(2),
        NETWORK_ETHERNET(3);

        private int value;

        NetworkType(int value) {
            this.value = value;
        }
        public int value() {
            return value;
        }
    }

    /**
     * Returns 0 when the service or active network is missing or disconnected, or when the
     * connected type is none of wifi, mobile or ethernet.
     */
    public static int getNetWorkState(Context context) {
        //获得ConnectivityManager对象
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if(connMgr == null) {
            return NetworkType.NETWORK_NONE.value();
        }

        //获取ConnectivityManager对象对应的NetworkInfo对象
        //获取当前的网络连接信息
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnected()) {

            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return NetworkType.NETWORK_WIFI.value();
            }
            else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return NetworkType.NETWORK_MOBILE.value();
            }

            else if (networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                return NetworkType.NETWORK_ETHERNET.value();
            }
        }
        return NetworkType.NETWORK_NONE.value();

    }

    // get IP address
    public String getIPAddress() {
        // Without a context from init this returns null, while the other failure paths return an
        // empty string.
        if (null == mContext) {
            return null;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager)
                mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return "";
        }

        NetworkInfo info = null;
        // A failure to query the active network is logged and treated as no network, so the method
        // ends with an empty string.
        try {
            info = connectivityManager.getActiveNetworkInfo();
        } catch (Exception e){
            e.printStackTrace();
        }

        if (info != null && info.isConnected()) {
            // On mobile, returns the first non-loopback IPv4 address of any interface; if none is
            // found or the scan throws, the wifi check below cannot match and an empty string is
            // returned.
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                try {
                    for (Enumeration<NetworkInterface> en = NetworkInterface
                            .getNetworkInterfaces(); en.hasMoreElements(); ) {
                        NetworkInterface networkInterface = en.nextElement();
                        for (Enumeration<InetAddress> enumIpAddr = networkInterface
                                .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                                return inetAddress.getHostAddress();
                            }
                        }
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                }
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                //当前使用无线网络
                WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().
                        getSystemService(Context.WIFI_SERVICE);
                if (wifiManager == null) {
                    return "";
                }

                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo == null) {
                    return "";
                }

                // The wifi address arrives as an int whose lowest byte is the first octet.
                String ipAddress = intIP2StringIP(wifiInfo.getIpAddress());
                return ipAddress;
            }
        }
        return "";
    }

    /**
     * Creates the shared object on first call and returns it afterwards; no context is set here,
     * so init must still be called on it.
     */
    public NetworkUtils getInstance() {
        if (instance == null) {
            instance = new NetworkUtils();
        }
        return instance;
    }

    /**
     * True only with a context set and an active network that is available, connected, and wifi or
     * mobile; ethernet yields false.
     */
    public boolean isConnect() {
        if (null == mContext) {
            return false;
        }
        ConnectivityManager connectivity = (ConnectivityManager) mContext.getSystemService(Context.
                CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        }

        NetworkInfo info = null;
        try {
            info = connectivity.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (info == null || !info.isAvailable()) {
            return false;
        }

        if (info.isConnected()) {
            if (ConnectivityManager.TYPE_WIFI == info.getType()
                    || info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }

        return false;

    }

    /**
     * Formats lowest byte first: 0x0101A8C0 gives 192.168.1.1. The mask on the top byte also drops
     * sign bits that >> copies in when that byte is 128 or more.
     */
    private String intIP2StringIP(int ip) {
        return (ip & 0xFF) + "." +
                ((ip >> 8) & 0xFF) + "." +
                ((ip >> 16) & 0xFF) + "." +
                (ip >> 24 & 0xFF);
    }

    /**
     * Holds the context as given for later getIPAddress and isConnect calls.
     */
    public void init(Context context) {
        mContext = context;
    }
}
