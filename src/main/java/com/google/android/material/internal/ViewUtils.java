/*
 * Static view helpers: window-insets padding recomputed from a captured baseline, dp conversion,
 * finding the content view and its overlay, hiding the keyboard, reading layout direction and
 * mapping tint mode ints. doOnApplyWindowInsets is the central piece. It snapshots the view's
 * padding into a RelativePadding and installs a platform insets listener. That listener gives each
 * dispatch a fresh copy of the padding for an OnApplyWindowInsetsListener such as
 * InsetsPaddingListener. Insets are then requested right away or on first attach.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class ViewUtils {

    /**
     * Four padding values kept in constructor order; doOnApplyWindowInsets() fills start with the
     * start padding and end with the end padding.
     */
    public static final class RelativePadding {
        public int start;
        public int top;
        public int end;
        public int bottom;

        public RelativePadding(int start, int top, int end, int bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }

        /**
         * Copy constructor, used once per dispatch so each listener call edits its own object and
         * the captured baseline stays unchanged.
         */
        public RelativePadding(RelativePadding padding) {
            start = padding.start;
            top = padding.top;
            end = padding.end;
            bottom = padding.bottom;
        }
    }

    /**
     * Receives the view, the insets and a padding copy it may change; whatever it returns becomes
     * the result of that dispatch.
     */
    public interface OnApplyWindowInsetsListener {
        WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, RelativePadding padding);
    }

    /**
     * Captures the current padding once and recomputes from it on every insets dispatch, then
     * requests insets now or on first attach.
     */
    public static void doOnApplyWindowInsets(View view, final OnApplyWindowInsetsListener listener) {
        // Start and end are read as relative padding, so in right-to-left the start value is the
        // right-side padding.
        int startPadding = ViewCompat.Api17Impl.getPaddingStart(view);
        int paddingTop = view.getPaddingTop();
        int endPadding = ViewCompat.Api17Impl.getPaddingEnd(view);
        int paddingBottom = view.getPaddingBottom();
        final RelativePadding initialPadding = new RelativePadding(startPadding, paddingTop, endPadding, paddingBottom);
        // Setting this replaces any insets listener already on the view, since the platform holds
        // one per view.
        ViewCompat.Api21Impl.setOnApplyWindowInsetsListener(view, new androidx.core.view.OnApplyWindowInsetsListener() {
            @Override // androidx.core.view.OnApplyWindowInsetsListener
            public final WindowInsetsCompat onApplyWindowInsets(View target, WindowInsetsCompat insets) {
                // Each dispatch starts from a copy of the padding captured up front.
                RelativePadding padding = new RelativePadding(initialPadding);
                return listener.onApplyWindowInsets(target, insets, padding);
            }
        });
        // A view that is not attached gets an ApplyInsetsOnAttachListener, which makes the
        // request once it attaches.
        if (!ViewCompat.Api19Impl.isAttachedToWindow(view)) {
            view.addOnAttachStateChangeListener(new ApplyInsetsOnAttachListener());
            return;
        }
        // The view is already attached, so the request is made now and current insets are
        // dispatched without waiting.
        ViewCompat.Api20Impl.requestApplyInsets(view);
    }

    public static float dpToPx(Context context, int i) {
        // Example: 16 dp on a display with density 2.0 gives 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, i, context.getResources().getDisplayMetrics());
    }

    /**
     * Returns the root's content view if found, else the root when it is a ViewGroup other than
     * view itself; null for a null view.
     */
    public static ViewGroup getContentView(View view) {
        ViewGroup result = null;
        if (view == null) {
            return null;
        }
        View rootView = view.getRootView();
        // Looks for the window's standard content frame anywhere under the root.
        ViewGroup contentView = (ViewGroup) rootView.findViewById(android.R.id.content);
        if (contentView != null) {
            return contentView;
        }
        // With no content frame, the root itself is returned, unless it is the very view passed
        // in, in which case the result is null.
        if (rootView != view && (rootView instanceof ViewGroup)) {
            result = (ViewGroup) rootView;
        }
        return result;
    }

    /**
     * Gives null when no content view is found; otherwise a new ViewOverlayApi18 over that view on
     * every call.
     */
    public static ViewOverlayApi18 getContentViewOverlay(View view) {
        ViewGroup parent = getContentView(view);
        if (parent == null) {
            return null;
        }
        return new ViewOverlayApi18(parent);
    }

    /**
     * With useWindowInsetsController true and a controller present, hides through the
     * controller; otherwise uses the input method manager.
     */
    public static void hideKeyboard(View view, boolean useWindowInsetsController) {
        if (useWindowInsetsController) {
            // A view without a window insets controller falls through to the input method manager,
            // even when the controller was requested.
            WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(view);
            if (controller != null) {
                controller.impl.hideIme();
                return;
            }
        }
        Context context = view.getContext();
        InputMethodManager manager = ContextCompat.Api23Impl.getSystemService(context, InputMethodManager.class);
        // With no manager available, nothing is hidden.
        if (manager != null) {
            // Flags 0 hides the keyboard without conditions, and the window token ties the request
            // to this view's window.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Whether the view lays out right-to-left, as InsetsPaddingListener reads it.
     */
    public static boolean isLayoutRtl(View view) {
        return ViewCompat.Api17Impl.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
    }

    // Maps an integer mode value to a PorterDuff mode, falling back to the given default.
    public static PorterDuff.Mode parseTintMode(int i, PorterDuff.Mode mode) {
        // Example: 3 gives SRC_OVER and 14 gives MULTIPLY, while 7 or any other unlisted value
        // gives the default passed in.
        if (i == 3) {
            return PorterDuff.Mode.SRC_OVER;
        }
        if (i == 5) {
            return PorterDuff.Mode.SRC_IN;
        }
        if (i == 9) {
            return PorterDuff.Mode.SRC_ATOP;
        }
        switch (i) {
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return mode;
        }
    }
}
