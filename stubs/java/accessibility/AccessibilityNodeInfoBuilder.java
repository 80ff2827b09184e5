// Stands in for androidx.core's AccessibilityNodeInfoCompat: it wraps the platform node info.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityNodeInfoBuilder {
    public final AccessibilityNodeInfo nodeInfo;

    public AccessibilityNodeInfoBuilder(AccessibilityNodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    public void addAction(int action) {
        nodeInfo.addAction(action);
    }
}
