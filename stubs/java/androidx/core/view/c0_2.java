// Stands in for androidx.core's ViewCompat under its shrunk name and those of its per-version
// helpers (e_2 padding and layout direction, g_2 attachment, h_2 insets request, i_2 insets
// listener); each hands on to the platform View.
package androidx.core.view;

import android.view.View;
import android.view.WindowInsetsController;

import java.util.WeakHashMap;

public final class c0_2 {
    public static final WeakHashMap<View, k0_2> a = new WeakHashMap<>();

    /** The view's window insets controller, or null when it has none. */
    public static r0_2 h(View view) {
        WindowInsetsController controller = view.getWindowInsetsController();
        return controller == null ? null : new r0_2(controller);
    }

    public static final class e_2 {
        public static int d(View view) {
            return view.getLayoutDirection();
        }

        public static int e(View view) {
            return view.getPaddingEnd();
        }

        public static int f(View view) {
            return view.getPaddingStart();
        }

        public static void k(View view, int start, int top, int end, int bottom) {
            view.setPaddingRelative(start, top, end, bottom);
        }
    }

    public static final class g_2 {
        public static boolean b(View view) {
            return view.isAttachedToWindow();
        }
    }

    public static final class h_2 {
        public static void c(View view) {
            view.requestApplyInsets();
        }
    }

    public static final class i_2 {
        public static void u(View view, s_2 listener) {
            view.setOnApplyWindowInsetsListener(listener == null ? null
                    : (target, insets) -> listener.b(target, new p0_2(insets)).insets);
        }
    }
}
