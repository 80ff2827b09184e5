// Stands in for constraintlayout's ViewSpline, the curve a key frame adds its values to.
package androidx.constraintlayout.motion.utils;

/**
 * Empty here; constraintlayout's ViewSpline holds spline data and sets view properties from it.
 */
public class ViewSpline {
}
