// Stands in for material's TabIndicatorInterpolator: how the selected-tab indicator follows a
// swipe from one tab to the next.
package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class TabIndicatorInterpolator {
    /** The bounds of tab in its parent, which the indicator spans; empty for no tab. */
    public static RectF calculateIndicatorWidthForTab(TabLayout tabLayout, View tab) {
        if (tab == null) {
            return new RectF();
        }
        // Always the tab's full bounds, unlike material, which spans only the content when the
        // indicator isn't full-width.
        return new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
    }

    /** Sets the indicator for a swipe frac (0..1) of the way from current to upcoming. */
    public abstract void updateIndicatorForOffset(TabLayout tabLayout, View current, View upcoming,
                                                  float frac, Drawable indicator);
}
