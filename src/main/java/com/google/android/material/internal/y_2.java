package com.google.android.material.internal;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.c0_2;
import androidx.core.view.k0_2;
import androidx.core.view.p0_2;
import androidx.core.view.r0_2;
import androidx.core.view.s_2;

import compat.ContextServices;

import java.util.WeakHashMap;

import viewgroup.ViewGroupHolder;

public final class y_2 {

    /**
     * Four padding values kept in constructor order a, b, c, d; a() fills a with start padding and
     * c with end padding.
     */
    public static final class c_2 {
        public int a;
        public int b;
        public int c;
        public int d;

        public c_2(int left, int top, int right, int bottom) {
            a = left;
            b = top;
            c = right;
            d = bottom;
        }

        public c_2(c_2 padding) {
            a = padding.a;
            b = padding.b;
            c = padding.c;
            d = padding.d;
        }
    }

    public interface b_2 {
        p0_2 a(View view, p0_2 insets, c_2 padding);
    }

    /**
     * Captures the current padding once and recomputes from it on every insets dispatch, then
     * requests insets now or on first attach.
     */
    public static void a(View view, final b_2 listener) {
        WeakHashMap<View, k0_2> weakHashMap = c0_2.a;
        int startPadding = c0_2.e_2.f(view);
        int paddingTop = view.getPaddingTop();
        int endPadding = c0_2.e_2.e(view);
        int paddingBottom = view.getPaddingBottom();
        final c_2 initialPadding = new c_2(startPadding, paddingTop, endPadding, paddingBottom);
        c0_2.i_2.u(view, new s_2() {
            @Override // androidx.core.view.s_2
            public final p0_2 b(View target, p0_2 insets) {
                // Each dispatch starts from a copy of the padding captured up front.
                c_2 padding = new c_2(initialPadding);
                return listener.a(target, insets, padding);
            }
        });
        // A view that is not attached gets a z_2 listener, which makes the request once it
        // attaches.
        if (!c0_2.g_2.b(view)) {
            view.addOnAttachStateChangeListener(new z_2());
            return;
        }
        c0_2.h_2.c(view);
    }

    public static float b(Context context, int i) {
        return TypedValue.applyDimension(1, i, context.getResources().getDisplayMetrics());
    }

    /**
     * Returns the root's content view if found, else the root when it is a ViewGroup other than
     * view itself; null for a null view.
     */
    public static ViewGroup c(View view) {
        ViewGroup result = null;
        if (view == null) {
            return null;
        }
        View rootView = view.getRootView();
        ViewGroup contentView = (ViewGroup) rootView.findViewById(16908290);
        if (contentView != null) {
            return contentView;
        }
        if (rootView != view && (rootView instanceof ViewGroup)) {
            result = (ViewGroup) rootView;
        }
        return result;
    }

    public static ViewGroupHolder d(View view) {
        ViewGroup parent = c(view);
        if (parent == null) {
            return null;
        }
        return new ViewGroupHolder(parent);
    }

    /**
     * With z true and a controller present, hides through the controller; otherwise uses the input
     * method manager.
     */
    public static void e(View view, boolean z) {
        if (z) {
            r0_2 controller = c0_2.h(view);
            if (controller != null) {
                controller.a.a();
                return;
            }
        }
        Context context = view.getContext();
        Object lock = ContextServices.lock;
        InputMethodManager manager = ContextServices.Lookup.getSystemService(context, InputMethodManager.class);
        // With no manager available, nothing is hidden.
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * A layout direction of 1 is treated as right-to-left by x_2.
     */
    public static boolean f(View view) {
        WeakHashMap<View, k0_2> weakHashMap = c0_2.a;
        return c0_2.e_2.d(view) == 1;
    }

    // Maps an integer mode value to a PorterDuff mode, falling back to the given default.
    public static PorterDuff.Mode g(int i, PorterDuff.Mode mode) {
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
