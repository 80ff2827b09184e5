package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.ContentViewCallback;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * Fades content in when the animation starts and calls bar.onViewShown() when it ends.
 */
public final class SnackbarFadeInListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public SnackbarFadeInListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        bar.onViewShown();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        BaseTransientBottomBar bar = this.bar;
        ContentViewCallback contentHolder = bar.contentViewCallback;
        int totalDuration = bar.animationSlideDuration;
        int fadeDuration = bar.animationFadeInDuration;
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) contentHolder;
        // Fade the message in, and the action too when it is visible
        contentLayout.messageView.setAlpha(0.0f);
        long fadeDurationMs = fadeDuration;
        // Delay plus duration equals the slide duration, so the fade ends that many ms after the
        // start; e.g. a slide of 250 and a fade-in of 150 give a 100 ms delay.
        contentLayout.messageView.animate().alpha(1.0f).setDuration(fadeDurationMs).setInterpolator(contentLayout.contentInterpolator).setStartDelay(totalDuration - fadeDuration).start();
        // A hidden action view keeps its alpha unchanged.
        if (contentLayout.actionView.getVisibility() == View.VISIBLE) {
            contentLayout.actionView.setAlpha(0.0f);
            contentLayout.actionView.animate().alpha(1.0f).setDuration(fadeDurationMs).setInterpolator(contentLayout.contentInterpolator).setStartDelay(totalDuration - fadeDuration).start();
        }
    }
}
