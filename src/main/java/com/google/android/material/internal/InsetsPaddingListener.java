/*
 * Insets callback that adds system window insets onto the relative padding ViewUtils hands it, for
 * the sides chosen at construction. It sets that padding on the view and then passes on to an
 * optional delegate. Top is never changed; only bottom, start and end can grow.
 */
package com.google.android.material.internal;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class InsetsPaddingListener implements ViewUtils.OnApplyWindowInsetsListener {
    public final boolean applyBottom;
    public final boolean applyStart;
    public final boolean applyEnd;
    /**
     * Built from a BottomAppBar.BottomInsetListener but stored as the ViewUtils listener type; it
     * may be null.
     */
    public final ViewUtils.OnApplyWindowInsetsListener delegate;

    @Override // com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets, ViewUtils.RelativePadding relativePadding) {
        // Adds onto the padding passed in, which ViewUtils copies per dispatch, so insets never
        // pile up across dispatches.
        if (this.applyBottom) {
            relativePadding.bottom = insets.getSystemWindowInsetBottom() + relativePadding.bottom;
        }
        // Start and end map to sides by layout direction: in right-to-left, start insets widen end
        // and end insets widen start.
        boolean isRtl = ViewUtils.isLayoutRtl(v);
        // Example with a left inset of 24, a right inset of 0, start padding 8 and applyStart set:
        // in left-to-right, start becomes 32; in right-to-left, end gets the 24 instead.
        if (applyStart) {
            if (isRtl) {
                relativePadding.end = insets.getSystemWindowInsetLeft() + relativePadding.end;
            } else {
                relativePadding.start = insets.getSystemWindowInsetLeft() + relativePadding.start;
            }
        }
        if (applyEnd) {
            if (isRtl) {
                relativePadding.start = insets.getSystemWindowInsetRight() + relativePadding.start;
            } else {
                relativePadding.end = insets.getSystemWindowInsetRight() + relativePadding.end;
            }
        }
        // Written as relative padding, so start and end land on left or right by the view's own
        // layout direction.
        ViewCompat.Api17Impl.setPaddingRelative(v, relativePadding.start, relativePadding.top, relativePadding.end, relativePadding.bottom);
        // The delegate sees the adjusted padding; with no delegate the insets are returned as
        // given.
        return delegate != null ? delegate.onApplyWindowInsets(v, insets, relativePadding) : insets;
    }

    public InsetsPaddingListener(boolean applyBottom, boolean applyStart, boolean applyEnd, BottomAppBar.BottomInsetListener delegate) {
        this.applyBottom = applyBottom;
        this.applyStart = applyStart;
        this.applyEnd = applyEnd;
        this.delegate = delegate;
    }
}
