/*
 * Tracks whether a security service has turned on the scan camera share, and tells the activity to
 * fall back to Camera2 when it has not. serviceCallback handles the service connection: when the
 * service is ready it registers scanCallback through SecurityServiceFacade.initLogger, and when it
 * is unavailable it clears connected and posts a fallback. scanCallback copies each scan state
 * change into scanEnabled and connected, then calls the listener's onServiceReady or posts the
 * fallback. Events that arrive before a listener is set are dropped.
 */
package com.qualerix.glass.melvitra;

import android.content.ComponentName;

import app.security.ConnectionListener;

import kotlin.reflect.SdkLogger;

import com.qualerix.glass.melvitra.ScanEventCallback;

import securityclient.SecurityServiceFacade;

public final class GlassServiceClient {
    public static final ComponentName securityServiceComponent = new ComponentName("com.qualerix.security.system.server", "com.qualerix.security.system.server.SecurityCoreService");
    public boolean scanEnabled;
    public boolean connected;
    public GlassServiceListener listener;
    public final ConnectionListener serviceCallback;
    public final ScanEventCallback scanCallback;

    /**
     * Acts only when not connected and a listener is set. The listener is cast to
     * MelviTraActivity.MelviTraCallbackImpl, so any other implementation fails here.
     */
    public final void notifyFallback() {
        GlassServiceListener current = listener;
        if (!connected && current != null) {
            MelviTraActivity.MelviTraCallbackImpl callback = (MelviTraActivity.MelviTraCallbackImpl) current;
            callback.activity.mainHandler.post(new Camera2FallbackRunnable(callback));
        }
    }

    public final void registerScanCallback() {
        // A repeated ready event does not register again once the share is on.
        if (connected) {
            return;
        }
        try {
            SecurityServiceFacade.initLogger(this.scanCallback);
        } catch (Exception e) {
            SdkLogger.i("GlassServiceClient", "\u6ce8\u518c\u626b\u7801\u6295\u5c4f\u5ba2\u6237\u7aef\u5931\u8d25: " + e.getMessage());
            scanEnabled = false;
            notifyFallback();
        }
    }

    public interface GlassServiceListener {
        /** The server turned the scan camera share on: the scanner may start on it. */
        void onServiceReady();
    }

    public GlassServiceClient() {
        this.serviceCallback = new ConnectionListener() {
            @Override
            public void onServiceReady() {
                registerScanCallback();
            }

            @Override
            public void onServiceUnavailable() {
                connected = false;
                notifyFallback();
            }
        };
        this.scanCallback = new ScanEventCallback.Stub() {
            @Override
            public void onScanStateChanged(boolean enabled) {
                scanEnabled = enabled;
                // connected mirrors the share state, which gates both registration and fallback.
                connected = enabled;
                GlassServiceListener current = listener;
                if (!enabled) {
                    notifyFallback();
                } else if (current != null) {
                    current.onServiceReady();
                }
            }
        };
    }
}
