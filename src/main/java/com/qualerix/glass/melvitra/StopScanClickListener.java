/*
 * On click, drops any pending Wi-Fi connect and returns the activity to scanning.
 */
package com.qualerix.glass.melvitra;

import android.view.View;

import qrscan.LocalQrScanner;

public final class StopScanClickListener implements View.OnClickListener {
    public final MelviTraActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MelviTraActivity melviTraActivity = activity;
        melviTraActivity.pendingTarget = null;
        melviTraActivity.connecting = false;
        // Removing the timeout stops it from firing for a target that was just dropped.
        melviTraActivity.mainHandler.removeCallbacks(melviTraActivity.wifiTimeoutTask);
        melviTraActivity.hideAllPanels();
        LocalQrScanner localQrScanner = melviTraActivity.qrScanner;
        // An existing scanner is only unpaused, and a new one is started only when none exists.
        if (localQrScanner != null) {
            localQrScanner.paused = false;
        } else {
            melviTraActivity.startQrScanner();
        }
    }

    public StopScanClickListener(MelviTraActivity activity) {
        this.activity = activity;
    }
}
