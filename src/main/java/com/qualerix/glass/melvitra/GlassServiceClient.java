package com.qualerix.glass.melvitra;

import android.content.ComponentName;

import app.security.ConnectionListener;

import kotlin.reflect.p_2;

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
        // Registration is skipped once connected.
        if (connected) {
            return;
        }
        try {
            SecurityServiceFacade.registerCallback(this.scanCallback);
        } catch (Exception e) {
            p_2.i("GlassServiceClient", "\u6ce8\u518c\u626b\u7801\u6295\u5c4f\u5ba2\u6237\u7aef\u5931\u8d25: " + e.getMessage());
            // On a failed registration, scanning is disabled and the Camera2 fallback is posted.
            scanEnabled = false;
            notifyFallback();
        }
    }

    public interface GlassServiceListener {
    }

    public GlassServiceClient() {
        this.serviceCallback = new ConnectionListener() {
        };
        this.scanCallback = new ScanEventCallback() {
        };
    }
}
