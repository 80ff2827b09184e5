/*
 * Tests window-inset handling in ViewUtils: an InsetsPaddingListener that pads a view by chosen
 * inset edges, the insets request made when a listener is set on a detached view, showing and
 * hiding the soft keyboard, and finding an activity's content view. Tests that need attached views
 * use a Robolectric activity. The insets helper sets only system-window values and always leaves
 * the top at 0.
 */
package com.google.android.material.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.android.material.bottomappbar.BottomAppBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InsetsPaddingTest {
    private static WindowInsets insets(int left, int right, int bottom) {
        return new WindowInsets.Builder().setSystemWindowInsets(Insets.of(left, 0, right, bottom)).build();
    }

    @Test
    public void insetsAddToTheViewsOwnPaddingOnEveryDispatch() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setPaddingRelative(1, 2, 3, 4);
        BottomAppBar.BottomInsetListener bar = new BottomAppBar.BottomInsetListener();
        // The first flag pads the bottom, the second the left and the third the right. Here the
        // bottom and left are padded and the right is not.
        ViewUtils.doOnApplyWindowInsets(view, new InsetsPaddingListener(true, true, false, bar));
        view.dispatchApplyWindowInsets(insets(10, 20, 30));
        // Padding is rebuilt from the padding recorded at registration, not added up. Start is
        // 1+5=6 rather than 1+10+5, bottom is 4+7=11, and the bar receives the last bottom inset,
        // 7.
        view.dispatchApplyWindowInsets(insets(5, 6, 7));
        assertEquals(6, view.getPaddingStart());
        assertEquals(2, view.getPaddingTop());
        assertEquals(3, view.getPaddingEnd());
        assertEquals(11, view.getPaddingBottom());
        assertEquals(7, bar.bottomInset);

        // Without this application flag, Android ignores the RTL layout direction.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        View rtl = new View(RuntimeEnvironment.getApplication());
        rtl.setPaddingRelative(1, 2, 3, 4);
        rtl.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        ViewUtils.doOnApplyWindowInsets(rtl, new InsetsPaddingListener(false, true, true, null));
        rtl.dispatchApplyWindowInsets(insets(10, 20, 30));
        // In RTL the start edge is on the right, so start is 1+20=21 and end is 3+10=13. The first
        // flag is false, so the bottom stays at 4.
        assertEquals(21, rtl.getPaddingStart());
        assertEquals(13, rtl.getPaddingEnd());
        assertEquals(4, rtl.getPaddingBottom());
    }

    /**
     * Counts requestFitSystemWindows calls, which is how the insets listener asks for a new insets
     * pass.
     */
    private static final class InsetsRequests extends FrameLayout {
        int count;

        InsetsRequests(Context context) {
            super(context);
        }

        @Override
        public void requestFitSystemWindows() {
            count++;
            super.requestFitSystemWindows();
        }
    }

    @Test
    public void aDetachedViewAsksForInsetsOnItsFirstAttachOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InsetsRequests parent = new InsetsRequests(activity);
        View view = new View(activity);
        parent.addView(view);
        ViewUtils.doOnApplyWindowInsets(view, (target, insets, padding) -> insets);
        // The view is still detached, so no request is made yet.
        assertEquals(0, parent.count);
        activity.setContentView(parent);
        // Attaching triggers exactly one request.
        assertEquals(1, parent.count);
        activity.setContentView(new View(activity));
        activity.setContentView(parent);
        // Re-attaching asks nothing more, so the request waits for the first attach only.
        assertEquals(1, parent.count);
        ViewUtils.doOnApplyWindowInsets(view, (target, insets, padding) -> insets);
        // Setting a listener on a view that is already attached requests insets at once.
        assertEquals(2, parent.count);
    }

    @Test
    public void keyboardIsShownForAFieldAndHiddenAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(activity);
        activity.setContentView(field);
        InputMethodManager manager = activity.getSystemService(InputMethodManager.class);
        new ShowKeyboardRunnable(field).run();
        assertTrue(shadowOf(manager).isSoftInputVisible());
        // Hiding uses the same field the keyboard was shown for.
        ViewUtils.hideKeyboard(field, false);
        assertFalse(shadowOf(manager).isSoftInputVisible());
    }

    @Test
    public void contentViewIsFoundFromAnyDescendant() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout layout = new FrameLayout(activity);
        View child = new View(activity);
        layout.addView(child);
        activity.setContentView(layout);
        // From any descendant of the activity's layout, the lookup returns the
        // android.R.id.content frame.
        assertSame(activity.findViewById(android.R.id.content), ViewUtils.getContentView(child));

        FrameLayout root = new FrameLayout(activity);
        View loose = new View(activity);
        root.addView(loose);
        // Outside an activity, the lookup falls back to the view's parentless root. A view with no
        // parent gets null, and so does its overlay.
        assertSame(root, ViewUtils.getContentView(loose));
        assertNull(ViewUtils.getContentView(root));
        assertNull(ViewUtils.getContentViewOverlay(new View(activity)));
    }
}
