package app.snackbar;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarInsetsListener implements OnApplyWindowInsetsListener {
    public final BaseTransientBottomBar bar;

    public SnackbarInsetsListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    /**
     * Copies the bottom, left and right insets into the bar's extra margins before calling
     * updateMargins(), then returns the same insets object.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        this.bar.extraBottomMarginWindowInset = insets.getSystemWindowInsetBottom();
        this.bar.extraLeftMarginWindowInset = insets.getSystemWindowInsetLeft();
        this.bar.extraRightMarginWindowInset = insets.getSystemWindowInsetRight();
        this.bar.updateMargins();
        return insets;
    }
}
