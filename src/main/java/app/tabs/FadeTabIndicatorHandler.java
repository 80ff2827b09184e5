/*
 * Moves the tab indicator by fading rather than sliding: for the first half of the offset it stays
 * on the current tab and fades out, and for the second half it jumps to the upcoming tab and fades
 * in.
 */
package app.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

/** 选定标签的瞬时淡入/淡出（A→B 在 50% 时切换）。 */
public final class FadeTabIndicatorHandler extends TabIndicatorInterpolator {

    @Override
    public void updateIndicatorForOffset(TabLayout layout, View current, View upcoming, float frac,
                                         Drawable indicator) {
        final View target = (frac < 0.5f) ? current : upcoming;
        final RectF rect = TabIndicatorInterpolator.calculateIndicatorWidthForTab(layout, target);
        // Alpha reaches zero at frac 0.5; for example, frac 0.25 gives 0.5, which the truncating
        // cast below turns into 127.
        final float alpha = (frac < 0.5f)
                ? AnimationUtils.lerp(1.0f, 0.0f, 0.0f, 0.5f, frac)
                : AnimationUtils.lerp(0.0f, 1.0f, 0.5f, 1.0f, frac);
        indicator.setBounds(
                (int) rect.left, indicator.getBounds().top,
                (int) rect.right, indicator.getBounds().bottom);
        indicator.setAlpha((int) (alpha * 255.0f));
    }
}
