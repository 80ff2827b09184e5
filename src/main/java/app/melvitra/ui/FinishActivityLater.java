/*
 * Runnable that finishes the held activity when run; WirelessAdbStatusToast posts it on the main
 * handler after its toast.
 */
package app.melvitra.ui;

import com.qualerix.glass.melvitra.MelviTraActivity;

public final class FinishActivityLater implements Runnable {
    public final MelviTraActivity activity;

    public FinishActivityLater(MelviTraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}
