package app.snackbar;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public final class SnackbarActionClickListener implements View.OnClickListener {
    public final Snackbar snackbar;
    public final View.OnClickListener listener;

    public SnackbarActionClickListener(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    /**
     * Runs the supplied listener before the dismiss for the action; if the listener throws, the
     * dismiss is skipped.
     */
    @Override
    public final void onClick(View view) {
        BaseTransientBottomBar bar = this.snackbar;
        this.listener.onClick(view);
        bar.dispatchDismiss(BaseTransientBottomBar.DISMISS_EVENT_ACTION);
    }
}
