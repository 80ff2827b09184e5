package com.google.android.material.internal;

import android.view.View;

import androidx.core.view.c0_2;
import androidx.core.view.k0_2;
import androidx.core.view.p0_2;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.WeakHashMap;

public final class x_2 implements y_2.b_2 {
    public final boolean a;
    public final boolean b;
    public final boolean c;
    public final y_2.b_2 d;

    @Override // com.google.android.material.internal.y_2.b_2
    public final p0_2 a(View v, p0_2 insets, y_2.c_2 relativePadding) {
        // Adds onto the padding passed in, which y_2 copies per dispatch, so insets never pile up
        // across dispatches.
        if (this.a) {
            relativePadding.d = insets.a() + relativePadding.d;
        }
        // Start and end map to sides by layout direction: in right-to-left, start insets widen c
        // and end insets widen a.
        boolean isRtl = y_2.f(v);
        if (b) {
            if (isRtl) {
                relativePadding.c = insets.b() + relativePadding.c;
            } else {
                relativePadding.a = insets.b() + relativePadding.a;
            }
        }
        if (c) {
            if (isRtl) {
                relativePadding.a = insets.c() + relativePadding.a;
            } else {
                relativePadding.c = insets.c() + relativePadding.c;
            }
        }
        int left = relativePadding.a;
        int top = relativePadding.b;
        int right = relativePadding.c;
        int bottom = relativePadding.d;
        WeakHashMap<View, k0_2> weakHashMap = c0_2.a;
        c0_2.e_2.k(v, left, top, right, bottom);
        y_2.b_2 delegate = this.d;
        // The delegate sees the adjusted padding; with no delegate the insets are returned as
        // given.
        return delegate != null ? delegate.a(v, insets, relativePadding) : insets;
    }

    public x_2(boolean applyBottom, boolean applyStart, boolean applyEnd, BottomAppBar.c delegate) {
        a = applyBottom;
        b = applyStart;
        c = applyEnd;
        d = delegate;
    }
}
