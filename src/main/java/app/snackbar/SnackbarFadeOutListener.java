package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * Fades content out from full opacity over bar.b ms with no delay, and calls bar.c() when the
 * animation ends; the int constructor argument is ignored.
 */
public final class SnackbarFadeOutListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public SnackbarFadeOutListener(BaseTransientBottomBar bar, int i) {
        this.bar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        bar.c();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        BaseTransientBottomBar bar = this.bar;
        ContentLayoutHolder contentHolder = bar.j;
        int fadeDuration = bar.b;
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) contentHolder;
        // Fade the message out, and the action too when it is visible
        contentLayout.c.setAlpha(1.0f);
        long fadeDurationMs = fadeDuration;
        contentLayout.c.animate().alpha(0.0f).setDuration(fadeDurationMs).setInterpolator(contentLayout.g).setStartDelay(0L).start();
        // 0 is View.VISIBLE; only a visible action view is reset to opaque and faded.
        if (contentLayout.f.getVisibility() == 0) {
            contentLayout.f.setAlpha(1.0f);
            contentLayout.f.animate().alpha(0.0f).setDuration(fadeDurationMs).setInterpolator(contentLayout.g).setStartDelay(0L).start();
        }
    }
}
