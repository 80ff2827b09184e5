/*
 * Makes a snackbar bar dismissable through accessibility services. Its node advertises a dismiss
 * action, and performing that action dismisses the bar.
 */
package app.snackbar;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarAccessibilityDelegate extends androidx.core.view.AccessibilityDelegateCompat {
    public final BaseTransientBottomBar bar;

    public SnackbarAccessibilityDelegate(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoBuilder) {
        // The base initialization runs first, so the dismiss action and the dismissable flag are
        // added on top of the default node state.
        this.originalDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoBuilder.nodeInfo);
        accessibilityNodeInfoBuilder.addAction(AccessibilityNodeInfo.ACTION_DISMISS);
        accessibilityNodeInfoBuilder.nodeInfo.setDismissable(true);
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        // Any action other than dismiss goes to the default handling, and its result is returned;
        // dismiss always reports the action as handled.
        if (i != AccessibilityNodeInfo.ACTION_DISMISS) {
            return super.performAccessibilityAction(view, i, bundle);
        }
        bar.dismiss();
        return true;
    }
}
