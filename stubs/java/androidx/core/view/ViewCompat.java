// Stands in for androidx.core's ViewCompat and its per-version helpers (Api17Impl padding and
// layout direction, Api19Impl attachment, Api20Impl insets request, Api21Impl insets listener);
// each hands on to the platform View.
package androidx.core.view;

import android.view.View;
import android.view.WindowInsetsController;

public final class ViewCompat {
    /** The view's window insets controller, or null when it has none. */
    public static WindowInsetsControllerCompat getWindowInsetsController(View view) {
        // Only asks the view itself; androidx on releases before API 30 finds the controller
        // through the view's window instead.
        WindowInsetsController controller = view.getWindowInsetsController();
        return controller == null ? null : new WindowInsetsControllerCompat(controller);
    }

    public static final class Api17Impl {
        public static int getLayoutDirection(View view) {
            return view.getLayoutDirection();
        }

        public static int getPaddingEnd(View view) {
            return view.getPaddingEnd();
        }

        public static int getPaddingStart(View view) {
            return view.getPaddingStart();
        }

        public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
            view.setPaddingRelative(start, top, end, bottom);
        }
    }

    public static final class Api19Impl {
        public static boolean isAttachedToWindow(View view) {
            return view.isAttachedToWindow();
        }
    }

    public static final class Api20Impl {
        public static void requestApplyInsets(View view) {
            view.requestApplyInsets();
        }
    }

    public static final class Api21Impl {
        public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
            // A null listener clears the platform listener here; androidx instead puts back the
            // view's insets-animation callback, if it has one.
            view.setOnApplyWindowInsetsListener(listener == null ? null
                    : (target, insets) -> listener.onApplyWindowInsets(target, new WindowInsetsCompat(insets)).insets);
        }
    }
}
