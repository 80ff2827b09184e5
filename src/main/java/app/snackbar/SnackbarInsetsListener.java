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
     * Copies three inset values into bar.m, n and o before calling f(), then returns the same
     * insets object.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        this.bar.m = insets.getSystemWindowInsetBottom();
        this.bar.n = insets.getSystemWindowInsetLeft();
        this.bar.o = insets.getSystemWindowInsetRight();
        this.bar.f();
        return insets;
    }
}
