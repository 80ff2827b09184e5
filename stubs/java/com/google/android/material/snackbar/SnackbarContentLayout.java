// Stands in for material's SnackbarContentLayout: the message, the action button and the easing the
// bar's fades use.
package com.google.android.material.snackbar;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.animation.PathInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SnackbarContentLayout extends LinearLayout implements ContentViewCallback {
    public final TextView messageView;
    public final Button actionView;
    public final TimeInterpolator contentInterpolator = new PathInterpolator(0.4f, 0f, 0.2f, 1f);

    public SnackbarContentLayout(Context context) {
        super(context);
        messageView = new TextView(context);
        actionView = new Button(context);
        addView(messageView);
        addView(actionView);
    }
}
