// Stands in for material's AnimationUtils: linear interpolation of a value and of an int.
package com.google.android.material.animation;

public final class AnimationUtils {
    /**
     * startValue up to startFraction, endValue from endFraction on, and a straight line between
     * them in between.
     */
    public static float lerp(float startValue, float endValue, float startFraction,
                                         float endFraction, float fraction) {
        if (fraction <= startFraction) {
            return startValue;
        }
        if (fraction >= endFraction) {
            return endValue;
        }
        return startValue + (endValue - startValue) * (fraction - startFraction) / (endFraction - startFraction);
    }

    public static int lerp(float fraction, int start, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
