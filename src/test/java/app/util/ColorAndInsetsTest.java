/*
 * Checks ColorUtils: alpha compositing, alpha replacement with range checks, and XYZ conversion
 * with clamping. Also checks InsetsValue: the shared empty instance and value equality.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ColorAndInsetsTest {
    @Test
    public void compositeOverWeighsTheFirstColourAsTheTopLayer() {
        // half over half: alpha 255 - 127 * 127 / 255 = 192
        assertEquals(0xc0aa0054, ColorUtils.compositeOver(0x80ff0000, 0x800000ff));
        // With the top colour's alpha at 128, red is 255 * 128 / 192 = 170. Blue keeps 127/255 of
        // its weight, which gives 84.
        assertEquals(0, ColorUtils.compositeOver(0x00ff0000, 0x0000ff00));
    }

    @Test
    public void withAlphaReplacesTheAlphaAndRejectsOutOfRange() {
        assertEquals(0x80112233, ColorUtils.withAlpha(0xff112233, 0x80));
        for (int alpha : new int[] {-1, 256}) {
            try {
                ColorUtils.withAlpha(0, alpha);
                fail("alpha " + alpha);
            } catch (IllegalArgumentException expected) {
                // out of 0..255
            }
        }
        // The reference white 95.047, 100, 108.883 maps to opaque white, and negative components
        // clamp to black.
        assertEquals(0xffffffff, ColorUtils.xyzToColor(95.047, 100.0, 108.883));
        assertEquals(0xff000000, ColorUtils.xyzToColor(-5, -5, -5));
    }

    @Test
    public void ofSharesEmptyAndComparesByEdges() {
        // All-zero edges return the shared EMPTY instance rather than a new object.
        assertSame(InsetsValue.EMPTY, InsetsValue.of(0, 0, 0, 0));
        InsetsValue value = InsetsValue.of(1, 2, 3, 4);
        assertEquals(new InsetsValue(1, 2, 3, 4), value);
        assertEquals(new InsetsValue(1, 2, 3, 4).hashCode(), value.hashCode());
        assertNotEquals(InsetsValue.of(4, 3, 2, 1), value);
        // The hash depends on which edge holds a value, so 1 on the left hashes differently from 1
        // on the bottom.
        assertNotEquals(InsetsValue.of(1, 0, 0, 0).hashCode(), InsetsValue.of(0, 0, 0, 1).hashCode());
    }
}
