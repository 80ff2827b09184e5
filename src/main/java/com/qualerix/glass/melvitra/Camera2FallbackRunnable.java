/*
 * Switches the owner activity to the standard Camera2 scanner when run: it logs a warning, clears
 * glassServiceBound and restarts the QR scanner.
 */
package com.qualerix.glass.melvitra;

import kotlin.reflect.SdkLogger;

public final class Camera2FallbackRunnable implements Runnable {
    public final MelviTraActivity.MelviTraCallbackImpl owner;

    @Override // java.lang.Runnable
    public final void run() {
        MelviTraActivity.MelviTraCallbackImpl melviTraCallbackImpl = owner;
        // GlassServiceClient.notifyFallback posts this through the activity's main handler, so a
        // finishing or destroyed activity is skipped.
        if (!melviTraCallbackImpl.activity.isFinishing() && !melviTraCallbackImpl.activity.isDestroyed()) {
            SdkLogger.w("MelviTraActivity", "Glass \u5b89\u5168\u670d\u52a1\u8fde\u63a5\u5931\u8d25\uff0c\u56de\u9000\u6807\u51c6 Camera2");
            melviTraCallbackImpl.activity.glassServiceBound = false;
            melviTraCallbackImpl.activity.startQrScanner();
        }
    }

    public Camera2FallbackRunnable(MelviTraActivity.MelviTraCallbackImpl melviTraCallbackImpl) {
        owner = melviTraCallbackImpl;
    }
}
