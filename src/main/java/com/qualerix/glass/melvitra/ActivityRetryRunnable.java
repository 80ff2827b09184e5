/*
 * Restarts the QR scanner on the owner callback's activity when run, but only while that activity
 * is still alive.
 */
package com.qualerix.glass.melvitra;

public final class ActivityRetryRunnable implements Runnable {
    public final MelviTraActivity.MelviTraCallbackImpl owner;

    @Override
    public final void run() {
        MelviTraActivity.MelviTraCallbackImpl melviTraCallbackImpl = owner;
        // The runnable is posted, so it may run after the activity began closing; then it does
        // nothing.
        if (!melviTraCallbackImpl.activity.isFinishing() && !melviTraCallbackImpl.activity.isDestroyed()) {
            melviTraCallbackImpl.activity.startQrScanner();
        }
    }

    public ActivityRetryRunnable(MelviTraActivity.MelviTraCallbackImpl melviTraCallbackImpl) {
        owner = melviTraCallbackImpl;
    }
}
