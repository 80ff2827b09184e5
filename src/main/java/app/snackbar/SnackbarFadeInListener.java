package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * Fades content in when the animation starts and calls bar.d() when it ends.
 */
public final class SnackbarFadeInListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public SnackbarFadeInListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        bar.d();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        BaseTransientBottomBar bar = this.bar;
        ContentLayoutHolder contentHolder = bar.j;
        int totalDuration = bar.c;
        int fadeDuration = bar.a;
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) contentHolder;
        // Fade the message in, and the action too when it is visible
        contentLayout.c.setAlpha(0.0f);
        long fadeDurationMs = fadeDuration;
        // Delay plus duration equals bar.c, so the fade ends bar.c ms after the start; e.g. bar.c
        // 250 and bar.a 150 give a 100 ms delay.
        contentLayout.c.animate().alpha(1.0f).setDuration(fadeDurationMs).setInterpolator(contentLayout.g).setStartDelay(totalDuration - fadeDuration).start();
        // 0 is View.VISIBLE; a hidden action view keeps its alpha unchanged.
        if (contentLayout.f.getVisibility() == 0) {
            contentLayout.f.setAlpha(0.0f);
            contentLayout.f.animate().alpha(1.0f).setDuration(fadeDurationMs).setInterpolator(contentLayout.g).setStartDelay(totalDuration - fadeDuration).start();
        }
    }
}
