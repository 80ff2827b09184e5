/*
 * Tests two tab indicator handlers. Each places a GradientDrawable between a 0–100 tab and a
 * 100–250 tab as the offset moves from the first tab to the second. Top and bottom stay at 44 and
 * 48, while left, right and alpha change.
 */
package app.tabs;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabIndicatorHandlersTest {
    private final View left = tab(0, 100);
    private final View right = tab(100, 250);

    private static View tab(int start, int end) {
        View view = new View(RuntimeEnvironment.getApplication());
        view.layout(start, 0, end, 48);
        return view;
    }

    private static GradientDrawable indicator() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setBounds(0, 44, 10, 48);
        return drawable;
    }

    @Test
    public void fadeSwitchesTabsHalfwayAndFadesOutThenIn() {
        FadeTabIndicatorHandler handler = new FadeTabIndicatorHandler();
        GradientDrawable drawable = indicator();
        // At 0.25, half way to the switch point, the indicator still covers the first tab and has
        // faded to 127, about half of 255.
        handler.updateIndicatorForOffset(null, left, right, 0.25f, drawable);
        assertEquals(new Rect(0, 44, 100, 48), drawable.getBounds());
        assertEquals(127, drawable.getAlpha());
        // At 0.5 it jumps to the second tab at alpha 0, then fades back in from there.
        handler.updateIndicatorForOffset(null, left, right, 0.5f, drawable);
        assertEquals(new Rect(100, 44, 250, 48), drawable.getBounds());
        assertEquals(0, drawable.getAlpha());
    }

    @Test
    public void sineMovesTheLeadingEdgeFirstInEitherDirection() {
        SineTabIndicatorHandler handler = new SineTabIndicatorHandler();
        GradientDrawable drawable = indicator();
        handler.updateIndicatorForOffset(null, left, right, 0.5f, drawable);
        // left edge 0 -> 100 at 0.293, right edge 100 -> 250 at 0.707
        assertEquals(new Rect(29, 44, 206, 48), drawable.getBounds());
        handler.updateIndicatorForOffset(null, right, left, 0.5f, drawable);
        // left edge 100 -> 0 at 0.707, right edge 250 -> 100 at 0.293
        assertEquals(new Rect(29, 44, 206, 48), drawable.getBounds());
    }
}
