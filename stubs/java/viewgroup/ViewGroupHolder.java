// Stands in for material's ViewGroupOverlay wrapper: it holds the overlay of a view group.
package viewgroup;

import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

public final class ViewGroupHolder {
    public final ViewGroupOverlay overlay;

    public ViewGroupHolder(ViewGroup group) {
        this.overlay = group.getOverlay();
    }
}
