// Stands in for material's BaseTransientBottomBar: the bar's view and content j, its fade timings
// in ms (a fade in, b fade out, c the whole show), the window insets it keeps clear of (m bottom,
// n left, o right), and whether it is shown and how it was dismissed. It does not animate: a
// dismiss hides the bar at once.
package com.google.android.material.snackbar;

import android.view.ViewGroup;

import app.snackbar.ContentLayoutHolder;

public abstract class BaseTransientBottomBar {
    public static final int DISMISS_EVENT_MANUAL = 3;

    public int a = 150;
    public int b = 75;
    public int c = 250;
    public final ViewGroup view;
    public final ContentLayoutHolder j;
    public int m;
    public int n;
    public int o;
    public boolean shown;
    public int dismissEvent = -1;
    private final int baseLeftMargin;
    private final int baseRightMargin;
    private final int baseBottomMargin;

    protected BaseTransientBottomBar(ViewGroup view, ContentLayoutHolder content) {
        this.view = view;
        this.j = content;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        ViewGroup.MarginLayoutParams margins = params instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams) params : new ViewGroup.MarginLayoutParams(0, 0);
        baseLeftMargin = margins.leftMargin;
        baseRightMargin = margins.rightMargin;
        baseBottomMargin = margins.bottomMargin;
    }

    /** Dismisses the bar. */
    public void a() {
        b(DISMISS_EVENT_MANUAL);
    }

    /** Dismisses the bar for the given event. */
    public void b(int event) {
        dismissEvent = event;
        c();
    }

    /** The bar is hidden: it leaves its parent. */
    public void c() {
        shown = false;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** The bar is shown. */
    public void d() {
        shown = true;
    }

    /** Sets the bar's margins to its own plus the window insets m, n and o. */
    public void f() {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        margins.leftMargin = baseLeftMargin + n;
        margins.rightMargin = baseRightMargin + o;
        margins.bottomMargin = baseBottomMargin + m;
        view.requestLayout();
    }
}
