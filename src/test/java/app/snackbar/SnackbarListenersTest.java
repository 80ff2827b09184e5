/*
 * Drives each Snackbar helper listener directly against a bar built by setUp(): a FrameLayout
 * holding a SnackbarContentLayout, placed in a parent with margins 8, 0, 8, 8, and wrapped by a
 * Snackbar. Assertions read the snackbar's dismissEvent, which stays -1 until a dismiss is
 * recorded, and its shown flag. Tests that need a second untouched bar call setUp() again.
 */
package app.snackbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Insets;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SnackbarListenersTest {
    private FrameLayout barView;
    private SnackbarContentLayout content;
    private Snackbar snackbar;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        barView = new FrameLayout(context);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(100, 20);
        // These margins are the base the insets test adds to.
        params.setMargins(8, 0, 8, 8);
        parent.addView(barView, new FrameLayout.LayoutParams(params));
        content = new SnackbarContentLayout(context);
        barView.addView(content);
        snackbar = new Snackbar(barView, content);
    }

    @Test
    public void actionRunsItsListenerThenDismissesTheBar() {
        List<View> clicked = new ArrayList<>();
        // A click first passes the clicked view to the caller's listener, then dismisses with
        // event 1.
        new SnackbarActionClickListener(snackbar, clicked::add).onClick(content.actionView);
        assertEquals(1, clicked.size());
        assertEquals(1, snackbar.dismissEvent);

        setUp();
        try {
            new SnackbarActionClickListener(snackbar, v -> { throw new IllegalStateException(); }).onClick(content.actionView);
        } catch (IllegalStateException expected) {
            // the listener's failure stops the dismiss
        }
        // Because the dismiss runs after the listener, dismissEvent on the fresh bar is still
        // unset.
        assertEquals(-1, snackbar.dismissEvent);
    }

    @Test
    public void fadesAnimateTheMessageAndOnlyAVisibleAction() {
        // With the action GONE, fade-in leaves its alpha at 1 and animates only the message.
        content.actionView.setVisibility(View.GONE);
        SnackbarFadeInListener fadeIn = new SnackbarFadeInListener(snackbar);
        // Fade-in drops the message to alpha 0, then animates it with a 100 ms delay over 150 ms.
        fadeIn.onAnimationStart(null);
        assertEquals(0f, content.messageView.getAlpha(), 0f);
        assertEquals(100, content.messageView.animate().getStartDelay());
        assertEquals(150, content.messageView.animate().getDuration());
        assertEquals(1f, content.actionView.getAlpha(), 0f);
        fadeIn.onAnimationEnd(null);
        assertTrue(snackbar.shown);

        content.actionView.setVisibility(View.VISIBLE);
        // Fade-out resets a visible action to alpha 1 from any earlier value, 0.3 here, then
        // animates it over 75 ms with no delay.
        content.actionView.setAlpha(0.3f);
        SnackbarFadeOutListener fadeOut = new SnackbarFadeOutListener(snackbar, 0);
        fadeOut.onAnimationStart(null);
        assertEquals(1f, content.actionView.getAlpha(), 0f);
        assertEquals(75, content.actionView.animate().getDuration());
        assertEquals(0, content.actionView.animate().getStartDelay());
        // The end of fade-in marks the bar shown and the end of fade-out clears it.
        fadeOut.onAnimationEnd(null);
        assertFalse(snackbar.shown);
    }

    @Test
    public void shownAndHiddenCallbacksReachTheBar() {
        new SnackbarShownListener(snackbar).onAnimationEnd(null);
        assertTrue(snackbar.shown);
        new SnackbarHideRunnable(snackbar).run();
        assertFalse(snackbar.shown);
        setUp();
        // A fresh bar is used, and ending the hide animation with 2 removes it from its parent.
        new SnackbarHideEndListener(snackbar, 2).onAnimationEnd(null);
        assertNull(barView.getParent());
    }

    @Test
    public void windowInsetsWidenTheBarMargins() {
        // Insets are left 1, right 2, bottom 3. The listener adds them to the base margins, 8+1=9,
        // 8+2=10 and 8+3=11, and returns the insets as given.
        WindowInsetsCompat insets = new WindowInsetsCompat(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(1, 0, 2, 3)).build());
        assertSame(insets, new SnackbarInsetsListener(snackbar).onApplyWindowInsets(barView, insets));
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) barView.getLayoutParams();
        assertEquals(9, margins.leftMargin);
        assertEquals(10, margins.rightMargin);
        assertEquals(11, margins.bottomMargin);
    }

    @Test
    public void accessibilityOffersAndPerformsDismiss() {
        SnackbarAccessibilityDelegate delegate = new SnackbarAccessibilityDelegate(snackbar);
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
        // The delegate marks the node dismissable and adds the dismiss action to it.
        delegate.onInitializeAccessibilityNodeInfo(barView, new AccessibilityNodeInfoCompat(info));
        assertTrue(info.isDismissable());
        assertTrue(info.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_DISMISS));

        // Other actions, such as click, return false and leave the bar alone. Dismiss returns true
        // and records event 3.
        assertFalse(delegate.performAccessibilityAction(barView, AccessibilityNodeInfo.ACTION_CLICK, null));
        assertEquals(-1, snackbar.dismissEvent);
        assertTrue(delegate.performAccessibilityAction(barView, AccessibilityNodeInfo.ACTION_DISMISS, null));
        assertEquals(3, snackbar.dismissEvent);
    }
}
