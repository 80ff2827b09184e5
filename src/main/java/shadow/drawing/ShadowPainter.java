/*
 * Keeps drawing state for shadows: a path and four paints per instance, plus static gradient color
 * and position arrays shared by every instance. setBaseColor derives three colors from one base
 * color with the alpha arguments 0x44, 0x14 and 0x00, but only the first is applied to fillPaint.
 * The constructor calls it with opaque black.
 */
package shadow.drawing;

import android.graphics.Paint;
import android.graphics.Path;
import app.util.ColorUtils;

/**
 * Holds the paints, colors and gradient arrays used to draw shadows.
 */
public final class ShadowPainter
{
    /**
     * These arrays are static and mutable, so a write made through one instance is seen by all.
     * The color arrays start as zeros, and each one matches its positions array in length, 3 and
     * 4.
     */
    public static final int[] sweepColors = new int[3];
    public static final float[] sweepPositions = new float[] { 0, 0.5f, 1 };
    public static final int[] shadowColors = new int[4];
    public static final float[] shadowPositions = new float[] { 0, 0, 0.5f, 1 };

    public final Path shadowPath = new Path();

    public final Paint strokePaint = new Paint();
    public final Paint fillPaint = new Paint();
    public final Paint blurPaint;
    public final Paint copyPaint;

    public int shadowColor;
    public int ambientColor;
    public int spotColor;

    public ShadowPainter()
    {
        // fillPaint is already built by its field initializer, which runs before this constructor
        // body.
        setBaseColor(0xff000000);

        this.strokePaint.setColor(0);

        this.blurPaint = new Paint(Paint.DITHER_FLAG);
        this.blurPaint.setStyle(Paint.Style.FILL);
        // Created after the flag and fill style are set on blurPaint, so copyPaint starts with
        // both settings.
        this.copyPaint = new Paint(this.blurPaint);
    }

    public final void setBaseColor(int baseColor)
    {
        shadowColor = ColorUtils.withAlpha(baseColor, 0x44);
        ambientColor = ColorUtils.withAlpha(baseColor, 0x14);
        spotColor = ColorUtils.withAlpha(baseColor, 0x00);
        fillPaint.setColor(shadowColor);
    }
}
