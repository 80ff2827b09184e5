/*
 * Takes each available image, passes on at most one frame per 66 ms of image time, converts its
 * crop to NV21 for the source's preview listener, and always closes the image.
 */
package qrscan;

import android.graphics.Rect;
import android.media.Image;
import android.media.ImageReader;

import kotlin.reflect.SdkLogger;

public final class FrameListener implements ImageReader.OnImageAvailableListener {

    /** 产生帧的相机帧源。 */
    public final Camera2FrameSource source;

    public FrameListener(Camera2FrameSource source) {
        this.source = source;
    }

    @Override public void onImageAvailable(ImageReader reader) {
        Camera2FrameSource frameSource = source;
        Image image = null;
        try {
            // acquireLatestImage drops older queued images, so a slow consumer gets only the
            // newest frame.
            image = reader.acquireLatestImage();
            if (image == null || frameSource.stopped) {
                return;
            }
            final long now = image.getTimestamp();
            // 两帧间隔不足 66ms 时丢弃
            if (frameSource.lastFrameTimestamp <= 0 || (now - frameSource.lastFrameTimestamp) >= 66_000_000L) {
                frameSource.lastFrameTimestamp = now;
                Rect crop = image.getCropRect();
                // Rounded down to even for NV21's 2x2 chroma blocks; for example, a width of 1921
                // becomes 1920.
                int w = crop.width() & ~1;
                int h = crop.height() & ~1;
                byte[] payload = Camera2FrameSource.imageToNv21(image, crop, w, h);
                Camera2FrameSource.FrameCallback listener = frameSource.listener;
                if (listener != null && payload != null) {
                    ((LocalQrScanner.PreviewListener) listener).onPreviewFrame(payload, w, h);
                }
            }
        } catch (Exception e) {
            SdkLogger.i("Camera2FrameSource",
                    "转换标准相机帧失败: " + Camera2FrameSource.describeError(e));
        } finally {
            // Closing here returns the buffer to the reader even after a conversion exception,
            // which is logged and not rethrown.
            if (image != null) image.close();
        }
    }
}
