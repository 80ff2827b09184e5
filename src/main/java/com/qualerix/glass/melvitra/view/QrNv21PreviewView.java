package com.qualerix.glass.melvitra.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the luma plane of NV21 frames as a grey picture, turned by the preview rotation and
 * scaled to fit the view.
 */
public final class QrNv21PreviewView extends View {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private Bitmap frame;
    private int[] pixels;
    private int previewRotation;

    public QrNv21PreviewView(Context context) {
        super(context);
    }

    public QrNv21PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** May be called from any thread; the view redraws on the main thread. */
    public void showFrame(byte[] nv21, int width, int height) {
        if (nv21 == null || width <= 0 || height <= 0 || nv21.length < width * height) {
            return;
        }
        synchronized (this) {
            if (frame == null || frame.getWidth() != width || frame.getHeight() != height) {
                frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                pixels = new int[width * height];
            }
            for (int i = 0; i < pixels.length; i++) {
                int luma = nv21[i] & 0xff;
                pixels[i] = 0xff000000 | (luma << 16) | (luma << 8) | luma;
            }
            frame.setPixels(pixels, 0, width, 0, 0, width, height);
        }
        postInvalidate();
    }

    /** Degrees clockwise, a multiple of 90. */
    public void setPreviewRotation(int degrees) {
        previewRotation = degrees;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        synchronized (this) {
            if (frame == null || getWidth() == 0 || getHeight() == 0) {
                return;
            }
            boolean quarterTurn = previewRotation % 180 != 0;
            int shownWidth = quarterTurn ? frame.getHeight() : frame.getWidth();
            int shownHeight = quarterTurn ? frame.getWidth() : frame.getHeight();
            float scale = Math.min((float) getWidth() / shownWidth, (float) getHeight() / shownHeight);
            matrix.setTranslate(-frame.getWidth() / 2f, -frame.getHeight() / 2f);
            matrix.postRotate(previewRotation);
            matrix.postScale(scale, scale);
            matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
            canvas.drawBitmap(frame, matrix, paint);
        }
    }
}
