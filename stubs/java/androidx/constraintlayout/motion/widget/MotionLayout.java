// Stands in for constraintlayout's MotionLayout, the layout whose resources name its states.
package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Extends FrameLayout here, with no states or transitions; constraintlayout's MotionLayout extends
 * ConstraintLayout.
 */
public class MotionLayout extends FrameLayout {
    public MotionLayout(Context context) {
        super(context);
    }
}
