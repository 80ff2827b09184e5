// Stands in for material's BottomAppBar: BottomInsetListener is its window-insets listener, which
// keeps the bottom inset it is given.
package com.google.android.material.bottomappbar;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

public class BottomAppBar {
    public static final class BottomInsetListener implements ViewUtils.OnApplyWindowInsetsListener {
        public int bottomInset;

        @Override
        public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
            bottomInset = insets.getSystemWindowInsetBottom();
            return insets;
        }
    }
}
