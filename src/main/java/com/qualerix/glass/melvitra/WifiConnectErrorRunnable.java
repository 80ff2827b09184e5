/*
 * Reports a failed Wi-Fi connect request on the activity by logging the SSID and error code and
 * showing a failure message.
 */
package com.qualerix.glass.melvitra;

import kotlin.reflect.SdkLogger;

public final class WifiConnectErrorRunnable implements Runnable {
    public final MelviTraActivity.WifiConnectCallbackHolder owner;
    public final String errorCode;

    @Override
    public final void run() {
        MelviTraActivity.WifiConnectCallbackHolder wifiConnectCallbackHolder = owner;
        // pendingTarget is compared by reference, so a result for a request that was cancelled or
        // replaced is dropped.
        if (wifiConnectCallbackHolder.activity.pendingTarget != wifiConnectCallbackHolder.request) {
            return;
        }
        String ssid = wifiConnectCallbackHolder.request.ssid;
        String code = errorCode;
        SdkLogger.i("MelviTraActivity", "\u63d0\u4ea4 Wi-Fi \u8fde\u63a5\u8bf7\u6c42\u5931\u8d25, ssid=" + ssid + ", errorCode=" + code);
        MelviTraActivity activity = wifiConnectCallbackHolder.activity;
        // WIFI_PERMISSION_DENIED picks one message resource, and every other code, including null,
        // picks the other.
        activity.failWithMessage(activity.getString("WIFI_PERMISSION_DENIED".equals(code) ? 2131755206 : 2131755202));
    }

    public WifiConnectErrorRunnable(MelviTraActivity.WifiConnectCallbackHolder wifiConnectCallbackHolder, String errorCode) {
        owner = wifiConnectCallbackHolder;
        this.errorCode = errorCode;
    }
}
