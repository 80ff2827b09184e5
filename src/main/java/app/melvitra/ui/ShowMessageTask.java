/*
 * Runnable that shows the fixed waiting-for-confirmation text as a progress message on the held
 * activity; the string resource is chosen once in the constructor.
 */
package app.melvitra.ui;

import com.qualerix.glass.melvitra.MelviTraActivity;
import com.qualerix.glass.melvitra.R;

public final class ShowMessageTask implements Runnable {
    public final MelviTraActivity activity;
    public final int messageRes;

    public ShowMessageTask(MelviTraActivity activity) {
        this.activity = activity;
        messageRes = R.string.mm_reporter_waiting_confirmation;
    }

    @Override
    public final void run() {
        // Skips the progress panel when the activity is finishing or destroyed, so nothing is
        // shown on a closing screen.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.showProgress(activity.getString(messageRes));
        }
    }
}
