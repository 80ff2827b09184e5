/*
 * Runnable that calls finish on the held activity when run, the same action as
 * FinishActivityLater.
 */
package app.melvitra.ui;

import com.qualerix.glass.melvitra.MelviTraActivity;

public final class FinishActivityTask implements Runnable {
    public final MelviTraActivity activity;

    public FinishActivityTask(MelviTraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}
