// Stands in for androidx.core's WindowInsetsControllerCompat: its impl hides the soft keyboard
// through the platform controller.
package androidx.core.view;

import android.view.WindowInsets;
import android.view.WindowInsetsController;

public final class WindowInsetsControllerCompat {
    public final Impl impl;

    public WindowInsetsControllerCompat(WindowInsetsController controller) {
        this.impl = new Impl(controller);
    }

    public static final class Impl {
        private final WindowInsetsController controller;

        Impl(WindowInsetsController controller) {
            this.controller = controller;
        }

        public void hideIme() {
            controller.hide(WindowInsets.Type.ime());
        }
    }
}
