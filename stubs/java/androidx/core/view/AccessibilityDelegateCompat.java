// Stands in for androidx.core's AccessibilityDelegateCompat: by default it hands each call to the
// platform's default delegate.
package androidx.core.view;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;



public class AccessibilityDelegateCompat {
    public final View.AccessibilityDelegate originalDelegate = new View.AccessibilityDelegate();

    /** Fills in the node info of host. */
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        originalDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
    }

    /** Performs an accessibility action on host. */
    public boolean performAccessibilityAction(View host, int action, Bundle arguments) {
        // Always hands the action straight to the platform here; androidx first runs
        // clickable-span and custom actions itself.
        return originalDelegate.performAccessibilityAction(host, action, arguments);
    }
}
