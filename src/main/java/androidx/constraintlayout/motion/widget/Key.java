/*
 * Abstract base for a key frame that holds the frame position, the target as an id or a string,
 * and a map of custom attributes. Loading values, filling splines, naming attributes and cloning
 * are left to subclasses.
 */
package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.motion.utils.ViewSpline;
import androidx.constraintlayout.widget.ConstraintAttribute;

import java.util.HashMap;
import java.util.HashSet;

/**
 * This represents a key frame defined in XML
 */
public abstract class Key {

    public HashMap<String, ConstraintAttribute> customConstraints;
    public int framePosition = -1;
    public int targetId = -1;
    public String targetString = null;

    /**
     * Copies the fields from src and returns this for chaining; customConstraints becomes the same
     * map object as in src, not a separate copy.
     */
    public Key copy(Key src) {
        framePosition = src.framePosition;
        targetId = src.targetId;
        targetString = src.targetString;
        customConstraints = src.customConstraints;
        return this;
    }

    public static float toFloat(Number value) {
        // A Float is unboxed directly, while any other Number goes through its string form, e.g.
        // Integer 3 gives 3.0f.
        return value instanceof Float ? ((Float) value).floatValue() : Float.parseFloat(value.toString());
    }

    public abstract void addValues(HashMap<String, ViewSpline> splines);

    @Override
    public abstract Key clone();

    public abstract void getAttributeNames(HashSet<String> attributes);

    public abstract void load(Context context, AttributeSet attrs);

    public void setInterpolation(HashMap<String, Integer> splines) {}
}
