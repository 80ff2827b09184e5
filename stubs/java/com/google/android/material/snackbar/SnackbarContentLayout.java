// Stands in for material's SnackbarContentLayout: the message c, the action button f and the
// easing g the bar's fades use.
package com.google.android.material.snackbar;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.animation.PathInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.snackbar.ContentLayoutHolder;

public class SnackbarContentLayout extends LinearLayout implements ContentLayoutHolder {
    public final TextView c;
    public final Button f;
    public final TimeInterpolator g = new PathInterpolator(0.4f, 0f, 0.2f, 1f);

    public SnackbarContentLayout(Context context) {
        super(context);
        c = new TextView(context);
        f = new Button(context);
        addView(c);
        addView(f);
    }
}
