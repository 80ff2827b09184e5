package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintAttribute;

import java.util.HashMap;
import java.util.HashSet;

/**
 * This represents a key frame defined in XML
 */
public abstract class d_2 {

    public HashMap<String, ConstraintAttribute> d;
    public int a_5 = -1;
    public int b = -1;
    public String c = null;

    public d_2 c(d_2 src) {
        a_5 = src.a_5;
        b = src.b;
        c = src.c;
        d = src.d;
        return this;
    }

    public static float g(Number value) {
        return value instanceof Float ? ((Float) value).floatValue() : Float.parseFloat(value.toString());
    }

    public abstract void a(HashMap<String, q.d_2> splines);

    @Override
    public abstract d_2 clone();

    public abstract void d(HashSet<String> attributes);

    public abstract void e(Context context, AttributeSet attrs);

    public void f(HashMap<String, Integer> splines) {}
}
