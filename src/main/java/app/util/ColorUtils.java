/*
 * Static helpers on packed ARGB ints: replacing the alpha byte, converting CIE XYZ values to an
 * opaque sRGB color, and alpha-compositing two colors. Each method works only from its arguments
 * and shares no state with the others.
 */
package app.util;

import android.graphics.Color;

public final class ColorUtils {
    public static final ThreadLocal<double[]> threadLocalBuffer = new ThreadLocal<>();

    public static int withAlpha(int color, int alpha) {
        // Alpha outside 0..255 throws instead of being clamped. The input's own alpha byte is
        // dropped; for example, withAlpha(0xFF112233, 0x80) gives 0x80112233.
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    public static int xyzToColor(double x, double y, double z) {
        // These are the rows of the standard XYZ-to-linear-sRGB matrix; dividing by 100 expects
        // XYZ scaled so that white has Y = 100.
        double rLinear = (3.2406 * x + -1.5372 * y + -0.4986 * z) / 100.0;
        double gLinear = (-0.9689 * x + 1.8758 * y + 0.0415 * z) / 100.0;
        double bLinear = (0.0557 * x + -0.204 * y + 1.057 * z) / 100.0;
        // Applies the sRGB transfer curve: the 1/2.4 power segment above 0.0031308, and the linear
        // 12.92 slope at or below it.
        double r = (rLinear > 0.0031308) ? (1.055 * Math.pow(rLinear, 0.4166666666666667) - 0.055) : (12.92 * rLinear);
        double g = (gLinear > 0.0031308) ? (1.055 * Math.pow(gLinear, 0.4166666666666667) - 0.055) : (12.92 * gLinear);
        double b = (bLinear > 0.0031308) ? (1.055 * Math.pow(bLinear, 0.4166666666666667) - 0.055) : (12.92 * bLinear);
        int red = (int) Math.round(r * 255.0);
        // Out-of-gamut channels are clamped to 0..255 after rounding, so negative or over-bright
        // values never wrap around.
        red = (red < 0) ? 0 : Math.min(red, 255);
        int green = (int) Math.round(g * 255.0);
        green = (green < 0) ? 0 : Math.min(green, 255);
        int blue = (int) Math.round(b * 255.0);
        blue = (blue < 0) ? 0 : Math.min(blue, 255);
        return Color.rgb(red, green, blue);
    }

    public static int compositeOver(int dst, int src) {
        int srcA = Color.alpha(src);
        int dstA = Color.alpha(dst);
        // Combined coverage: a source alpha of 128 over a destination alpha of 128 gives 255 -
        // 127*127/255 = 255 - 63 = 192 with integer division.
        int outA = 255 - (255 - srcA) * (255 - dstA) / 255;
        // Each channel is a weighted sum of the two colors, with src weighted by srcA*(255-dstA)
        // and dst by dstA*255, divided by outA*255. When both colors are fully transparent, outA
        // is 0 and the channel becomes 0 to avoid dividing by zero.
        int outR = (outA != 0)
                ? (srcA * Color.red(src) * (255 - dstA) + dstA * Color.red(dst) * 255) / (outA * 255)
                : 0;
        int outG = (outA != 0)
                ? (srcA * Color.green(src) * (255 - dstA) + dstA * Color.green(dst) * 255) / (outA * 255)
                : 0;
        int outB = (outA != 0)
                ? (srcA * Color.blue(src) * (255 - dstA) + dstA * Color.blue(dst) * 255) / (outA * 255)
                : 0;
        return Color.argb(outA, outR, outG, outB);
    }
}
