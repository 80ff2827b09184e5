// Stands in for material's Snackbar, a transient bottom bar with a message and an action.
package com.google.android.material.snackbar;

import android.view.ViewGroup;

public final class Snackbar extends BaseTransientBottomBar {
    public Snackbar(ViewGroup view, SnackbarContentLayout content) {
        super(view, content);
    }
}
