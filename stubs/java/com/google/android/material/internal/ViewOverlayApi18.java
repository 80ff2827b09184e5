// Stands in for material's ViewOverlayApi18, the overlay wrapper made for a view group; nothing here
// reads the overlay.
package com.google.android.material.internal;

import android.view.ViewGroup;

public final class ViewOverlayApi18 {
    /**
     * The group is ignored and no overlay is kept, unlike material, which wraps the view's
     * overlay.
     */
    public ViewOverlayApi18(ViewGroup group) {
    }
}
