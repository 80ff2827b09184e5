// Stands in for androidx.core's WindowInsetsCompat under its shrunk name: it wraps the platform
// insets; a(), b(), c() are the system window insets at the bottom, left and right.
package androidx.core.view;

import android.view.WindowInsets;

public final class p0_2 {
    public final WindowInsets insets;

    public p0_2(WindowInsets insets) {
        this.insets = insets;
    }

    public int a() {
        return insets.getSystemWindowInsetBottom();
    }

    public int b() {
        return insets.getSystemWindowInsetLeft();
    }

    public int c() {
        return insets.getSystemWindowInsetRight();
    }
}
