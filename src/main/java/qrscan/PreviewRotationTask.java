/*
 * Applies a computed preview rotation to the preview view on the main thread after PreviewListener
 * posts it; it does nothing once the scanner has stopped or when no listener is set.
 */
package qrscan;

public final class PreviewRotationTask implements Runnable {
    public final LocalQrScanner.PreviewListener callback;
    public final int rotation;

    public PreviewRotationTask(LocalQrScanner.PreviewListener callback, int rotation) {
        this.callback = callback;
        this.rotation = rotation;
    }

    @Override
    public final void run() {
        LocalQrScanner.PreviewListener cb = callback;
        LocalQrScanner owner = cb.owner;
        if (!owner.stopped && owner.listener != null) {
            owner.previewView.setRotation(0f);
            owner.previewView.setPreviewRotation(rotation);
            owner.listener.getClass();
        }
    }
}
