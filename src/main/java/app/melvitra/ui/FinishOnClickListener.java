/*
 * Click listener that finishes the held activity on any click; the clicked view is not read, so
 * one instance can serve several views.
 */
package app.melvitra.ui;

import android.view.View;

import com.qualerix.glass.melvitra.MelviTraActivity;

public final class FinishOnClickListener implements View.OnClickListener {
    public final MelviTraActivity activity;

    public FinishOnClickListener(MelviTraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View ignored) {
        activity.finish();
    }
}
