// Stands in for androidx.core's WindowInsetsControllerCompat under its shrunk name: a.a() hides the
// soft keyboard through the platform controller.
package androidx.core.view;

import android.view.WindowInsets;
import android.view.WindowInsetsController;

public final class r0_2 {
    public final Impl a;

    public r0_2(WindowInsetsController controller) {
        this.a = new Impl(controller);
    }

    public static final class Impl {
        private final WindowInsetsController controller;

        Impl(WindowInsetsController controller) {
            this.controller = controller;
        }

        public void a() {
            controller.hide(WindowInsets.Type.ime());
        }
    }
}
