package app.snackbar;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Wraps bar.onViewHidden() as a Runnable so it can be posted or scheduled.
 */
public final class SnackbarHideRunnable implements Runnable {
    public final BaseTransientBottomBar bar;

    public SnackbarHideRunnable(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public final void run() {
        bar.onViewHidden();
    }
}
