// Stands in for material's ViewGroupOverlay wrapper made for a view group; nothing here reads the
// overlay.
package viewgroup;

import android.view.ViewGroup;

public final class ViewGroupHolder {
    public ViewGroupHolder(ViewGroup group) {
    }
}
