package app.snackbar;

import accessibility.AccessibilityNodeInfoBuilder;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarAccessibilityDelegate extends androidx.core.view.a_2 {
    public final BaseTransientBottomBar bar;

    public SnackbarAccessibilityDelegate(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override // androidx.core.view.a_2
    public final void d(View view, AccessibilityNodeInfoBuilder accessibilityNodeInfoBuilder) {
        this.a.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoBuilder.nodeInfo);
        // 1048576 is AccessibilityNodeInfo.ACTION_DISMISS
        accessibilityNodeInfoBuilder.addAction(1048576);
        accessibilityNodeInfoBuilder.nodeInfo.setDismissable(true);
    }

    @Override // androidx.core.view.a_2
    public final boolean g(View view, int i, Bundle bundle) {
        if (i != 1048576) {
            return super.g(view, i, bundle);
        }
        bar.a();
        return true;
    }
}
