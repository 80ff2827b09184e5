package com.google.android.material.internal;

import android.view.View;

import androidx.core.view.c0_2;
import androidx.core.view.k0_2;

import java.util.WeakHashMap;

public final class z_2 implements View.OnAttachStateChangeListener {
    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        // Removes itself first, so the request runs on the first attach only and not on later
        // reattaches.
        view.removeOnAttachStateChangeListener(this);
        WeakHashMap<View, k0_2> weakHashMap = c0_2.a;
        c0_2.h_2.c(view);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
