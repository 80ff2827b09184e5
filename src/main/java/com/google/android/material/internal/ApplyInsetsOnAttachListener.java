/*
 * One-shot attach listener that ViewUtils.doOnApplyWindowInsets adds to a view not yet attached,
 * so the insets request waits until the view is in a window.
 */
package com.google.android.material.internal;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ApplyInsetsOnAttachListener implements View.OnAttachStateChangeListener {
    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        // Removes itself first, so the request runs on the first attach only and not on later
        // reattaches.
        view.removeOnAttachStateChangeListener(this);
        ViewCompat.Api20Impl.requestApplyInsets(view);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
