// Stands in for androidx.core's AccessibilityDelegateCompat under its shrunk name: by default it
// hands each call to the platform's default delegate a.
package androidx.core.view;

import android.os.Bundle;
import android.view.View;

import accessibility.AccessibilityNodeInfoBuilder;

public class a_2 {
    public final View.AccessibilityDelegate a = new View.AccessibilityDelegate();

    /** Fills in the node info of host. */
    public void d(View host, AccessibilityNodeInfoBuilder info) {
        a.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
    }

    /** Performs an accessibility action on host. */
    public boolean g(View host, int action, Bundle arguments) {
        return a.performAccessibilityAction(host, action, arguments);
    }
}
