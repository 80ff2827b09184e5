package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.ContentViewCallback;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * Fades content out from full opacity over bar.animationFadeOutDuration ms with no delay, and
 * calls bar.onViewHidden() when the animation ends; the int constructor argument is ignored.
 */
public final class SnackbarFadeOutListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public SnackbarFadeOutListener(BaseTransientBottomBar bar, int i) {
        this.bar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        bar.onViewHidden();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        BaseTransientBottomBar bar = this.bar;
        ContentViewCallback contentHolder = bar.contentViewCallback;
        int fadeDuration = bar.animationFadeOutDuration;
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) contentHolder;
        // Fade the message out, and the action too when it is visible
        contentLayout.messageView.setAlpha(1.0f);
        long fadeDurationMs = fadeDuration;
        contentLayout.messageView.animate().alpha(0.0f).setDuration(fadeDurationMs).setInterpolator(contentLayout.contentInterpolator).setStartDelay(0L).start();
        // Only a visible action view is reset to opaque and faded.
        if (contentLayout.actionView.getVisibility() == View.VISIBLE) {
            contentLayout.actionView.setAlpha(1.0f);
            contentLayout.actionView.animate().alpha(0.0f).setDuration(fadeDurationMs).setInterpolator(contentLayout.contentInterpolator).setStartDelay(0L).start();
        }
    }
}
