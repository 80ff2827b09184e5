// Stands in for material's BaseTransientBottomBar: the bar's view and content, its fade and slide
// timings in ms, the window insets it keeps clear of, and whether it is shown and how it was
// dismissed. It does not animate: a
// dismiss hides the bar at once.
package com.google.android.material.snackbar;

import android.view.ViewGroup;

public abstract class BaseTransientBottomBar {
    public static final int DISMISS_EVENT_ACTION = 1;
    public static final int DISMISS_EVENT_MANUAL = 3;

    public int animationFadeInDuration = 150;
    public int animationFadeOutDuration = 75;
    public int animationSlideDuration = 250;
    public final ViewGroup view;
    public final ContentViewCallback contentViewCallback;
    public int extraBottomMarginWindowInset;
    public int extraLeftMarginWindowInset;
    public int extraRightMarginWindowInset;
    public boolean shown;
    public int dismissEvent = -1;
    private final int baseLeftMargin;
    private final int baseRightMargin;
    private final int baseBottomMargin;

    protected BaseTransientBottomBar(ViewGroup view, ContentViewCallback content) {
        this.view = view;
        this.contentViewCallback = content;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        ViewGroup.MarginLayoutParams margins = params instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams) params : new ViewGroup.MarginLayoutParams(0, 0);
        baseLeftMargin = margins.leftMargin;
        baseRightMargin = margins.rightMargin;
        baseBottomMargin = margins.bottomMargin;
    }

    /** Dismisses the bar. */
    public void dismiss() {
        dispatchDismiss(DISMISS_EVENT_MANUAL);
    }

    /** Dismisses the bar for the given event. */
    public void dispatchDismiss(int event) {
        // The bar is hidden at once, with no exit animation and no callbacks, unlike material,
        // which animates it out through its manager and then tells its callbacks the event.
        dismissEvent = event;
        onViewHidden();
    }

    /** The bar is hidden: it leaves its parent. */
    public void onViewHidden() {
        shown = false;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** The bar is shown. */
    public void onViewShown() {
        // Only the flag is set here, while material also tells the bar's callbacks that it was
        // shown.
        shown = true;
    }

    /** Sets the bar's margins to its own plus the window insets. */
    public void updateMargins() {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        margins.leftMargin = baseLeftMargin + extraLeftMarginWindowInset;
        margins.rightMargin = baseRightMargin + extraRightMarginWindowInset;
        margins.bottomMargin = baseBottomMargin + extraBottomMarginWindowInset;
        view.requestLayout();
    }
}
