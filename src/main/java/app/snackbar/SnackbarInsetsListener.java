package app.snackbar;

import android.view.View;

import androidx.core.view.p0_2;
import androidx.core.view.s_2;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarInsetsListener implements s_2 {
    public final BaseTransientBottomBar bar;

    public SnackbarInsetsListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    /**
     * Copies three inset values into bar.m, n and o before calling f(), then returns the same
     * insets object.
     */
    @Override
    public final p0_2 b(View view, p0_2 insets) {
        this.bar.m = insets.a();
        this.bar.n = insets.b();
        this.bar.o = insets.c();
        this.bar.f();
        return insets;
    }
}
