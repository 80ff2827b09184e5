/*
 * Slides the tab indicator between tabs with sine easing, moving its left and right edges on
 * different curves so the edge facing the direction of travel leads and the indicator stretches,
 * then contracts.
 */
package app.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

/** 正弦缓动的选定指示条运动处理器（ease in/out）。 */
public final class SineTabIndicatorHandler extends TabIndicatorInterpolator {

    @Override
    public void updateIndicatorForOffset(TabLayout layout, View current, View upcoming, float frac,
                                         Drawable indicator) {
        final RectF src = TabIndicatorInterpolator.calculateIndicatorWidthForTab(layout, current);
        final RectF dst = TabIndicatorInterpolator.calculateIndicatorWidthForTab(layout, upcoming);
        final float leftFrac, rightFrac;
        // When moving right, the right edge follows sin (fast start) and the left edge follows 1 −
        // cos (slow start); at frac 0.5 they have covered about 70.7% and 29.3% of their distance.
        // Moving left swaps the two curves.
        if (src.left < dst.left) {
            leftFrac = (float) (1.0 - Math.cos(frac * Math.PI / 2.0));
            rightFrac = (float) Math.sin(frac * Math.PI / 2.0);
        } else {
            leftFrac = (float) Math.sin(frac * Math.PI / 2.0);
            rightFrac = (float) (1.0 - Math.cos(frac * Math.PI / 2.0));
        }
        final int left = AnimationUtils.lerp(leftFrac, (int) src.left, (int) dst.left);
        final int right = AnimationUtils.lerp(rightFrac, (int) src.right, (int) dst.right);
        indicator.setBounds(left, indicator.getBounds().top, right, indicator.getBounds().bottom);
    }
}
