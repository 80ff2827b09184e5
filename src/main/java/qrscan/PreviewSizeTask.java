/*
 * Resizes the overlay view on the main thread to match a fixed 1024x1024 frame shape. Both sides
 * are equal, so the else branch applies: the width is 120 dp in pixels and the height equals it,
 * for example 240 by 240 at density 2. Layout params are set only when the size differs, and
 * nothing changes when the view has no layout params.
 */
package qrscan;

import android.view.View;
import android.view.ViewGroup;

public final class PreviewSizeTask implements Runnable {
    public final LocalQrScanner scanner;
    public final int width;
    public final int height;

    public PreviewSizeTask(LocalQrScanner scanner) {
        this.scanner = scanner;
        this.width = 1024;
        this.height = 1024;
    }

    @Override
    public final void run() {
        LocalQrScanner owner = scanner;
        ViewGroup.LayoutParams layoutParams = owner.overlayView.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        View view = owner.overlayView;
        int targetLongSidePx = Math.round(160 * view.getResources().getDisplayMetrics().density);
        int targetShortSidePx = Math.round(120 * view.getResources().getDisplayMetrics().density);
        if (width > height) {
            layoutParams.height = targetLongSidePx;
            layoutParams.width = Math.round(((float) targetLongSidePx * height) / width);
        } else {
            layoutParams.width = targetShortSidePx;
            layoutParams.height = Math.round(((float) targetShortSidePx * width) / height);
        }
        if (view.getWidth() == layoutParams.width && view.getHeight() == layoutParams.height) {
            return;
        }
        view.setLayoutParams(layoutParams);
    }
}
