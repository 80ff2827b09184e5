// Stands in for material's BottomAppBar: c is its window-insets listener, which keeps the bottom
// inset it is given.
package com.google.android.material.bottomappbar;

import android.view.View;

import androidx.core.view.p0_2;

import com.google.android.material.internal.y_2;

public class BottomAppBar {
    public static final class c implements y_2.b_2 {
        public int bottomInset;

        @Override
        public p0_2 a(View view, p0_2 insets, y_2.c_2 padding) {
            bottomInset = insets.a();
            return insets;
        }
    }
}
