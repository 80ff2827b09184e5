/*
 * Runs a Camera2 preview whose ImageReader frames are turned into tightly packed NV21 arrays for a
 * frame callback. In stateCallback, onOpened builds a preview request aimed at the reader surface,
 * adds the zoom crop from updateCropRegion when there is one, and creates a session whose
 * SessionConfigCallback starts the request. Each step reads the stopped flag, so late callbacks
 * close what they receive instead of using it. Failures go through notifyError, which logs them
 * and, unless stopped, posts a QrCameraErrorTask to the listener owner's main handler.
 */
package qrscan;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;

import java.nio.ByteBuffer;
import java.util.Collections;

import kotlin.reflect.SdkLogger;

/**
 * 基于 Camera2 的预览帧源：将 YUV_420_888 图像按裁切区域转换为 NV21 字节数组并回调。
 */
public final class Camera2FrameSource {

    private static final String TAG = "Camera2FrameSource";

    public final Context appContext;
    public final FrameCallback listener;
    public final float maxZoom;
    /**
     * The effective zoom behind cropRegion; it is reset to 1.0 when the sensor reports no digital
     * zoom.
     */
    public float zoomRatio = 1.0f;

    /** 数字变焦对应的传感器裁切区域，不支持变焦时为 null。 */
    public Rect cropRegion;

    public int rotation;
    public Handler handler;
    public HandlerThread backgroundThread;
    public boolean stopped;
    /**
     * Timestamp of the last delivered frame in image-clock nanoseconds; it stays zero until the
     * first frame, which FrameListener uses to let that frame through.
     */
    public long lastFrameTimestamp;

    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    public ImageReader imageReader;

    public final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override public void onOpened(CameraDevice camera) {
            if (stopped) {
                camera.close();
                return;
            }
            cameraDevice = camera;
            ImageReader currentImageReader = imageReader;
            // Without an imageReader there is no target surface, so no session is created.
            if (stopped || camera == null || currentImageReader == null) return;

            try {
                CaptureRequest.Builder requestBuilder = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                requestBuilder.addTarget(currentImageReader.getSurface());
                requestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
                requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                if (cropRegion != null) {
                    requestBuilder.set(CaptureRequest.SCALER_CROP_REGION, cropRegion);
                }
                // Session callbacks run on handler, and the session's only output is the reader
                // surface, the same one added as the request target above.
                camera.createCaptureSession(
                        Collections.singletonList(currentImageReader.getSurface()),
                        new SessionConfigCallback(
                                Camera2FrameSource.this,
                                requestBuilder,
                                currentImageReader),
                        handler);
            } catch (CameraAccessException e) {
                notifyError("创建标准相机会话失败: " + describeError(e));
            }
        }

        @Override public void onDisconnected(CameraDevice camera) {
            camera.close();
            // Clearing cameraDevice makes a later onConfigured close its session instead of
            // starting a request on a closed device.
            cameraDevice = null;
            notifyError("标准相机连接已断开");
        }

        @Override public void onError(CameraDevice camera, int error) {
            camera.close();
            cameraDevice = null;
            notifyError("标准相机打开失败, code=" + error);
        }
    };

    public Camera2FrameSource(Context context, LocalQrScanner.PreviewListener frameListener, float maxZoom) {
        this.appContext = context.getApplicationContext();
        this.listener = frameListener;
        // Clamped to at least 1 so zoomRatio never drops below 1 and the crop never exceeds the
        // active array.
        this.maxZoom = Math.max(1.0f, maxZoom);
    }

    public interface FrameCallback {
        void onPreviewFrame(byte[] yuvData, int width, int height);

        void onRotationChanged(int degrees);
    }

    /**
     * Picks the YUV_420_888 size closest to 1920x1080 by summed width and height difference and
     * returns an exact match at once; for example, with 1280x720 (diff 1000) and 1920x1088 (diff
     * 8) it picks 1920x1088. On a tie the earlier size wins, and it falls back to 1920x1080 when
     * no sizes are reported.
     */
    public static Size selectPreviewSize(CameraCharacteristics characteristics) {
        StreamConfigurationMap configMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (configMap == null) return new Size(1920, 1080);

        Size[] outputSizes = configMap.getOutputSizes(ImageFormat.YUV_420_888);
        if (outputSizes == null || outputSizes.length == 0)
            return new Size(1920, 1080);

        Size best = outputSizes[0];
        long bestDiff = Long.MAX_VALUE;
        for (Size size : outputSizes) {
            long diff = Math.abs(size.getWidth() - 1920) + Math.abs(size.getHeight() - 1080);
            if (diff < bestDiff) {
                bestDiff = diff;
                best = size;
            }
            if (size.getWidth() == 1920 && size.getHeight() == 1080) {
                return size;
            }
        }
        return best;
    }

    /**
     * Copies the crop of a YUV_420_888 image into NV21 as w*h luma bytes followed by w/2*h/2
     * interleaved V,U pairs, following each plane's row and pixel strides; it returns null for
     * fewer than three planes or a non-positive size. For example, 640x480 gives 307200 luma and
     * 153600 chroma bytes.
     */
    public static byte[] imageToNv21(Image image, Rect crop, int w, int h) {
        Image.Plane[] planes = image.getPlanes();
        if (planes == null || planes.length < 3 || w <= 0 || h <= 0) return null;

        byte[] nv21 = new byte[w * h * 3 / 2];
        int offset = 0;
        Image.Plane yPlane = planes[0];
        ByteBuffer buffer = yPlane.getBuffer();
        int rowStride = yPlane.getRowStride();
        int pixelStride = yPlane.getPixelStride();
        for (int row = 0; row < h; row++) {
            int baseIndex = (crop.top + row) * rowStride + crop.left * pixelStride;
            // Packed luma rows are bulk-copied through a duplicate so the shared buffer's position
            // is left untouched.
            if (pixelStride == 1) {
                ByteBuffer rowBuffer = buffer.duplicate();
                rowBuffer.position(baseIndex);
                rowBuffer.get(nv21, offset, w);
                offset += w;
            } else {
                for (int col = 0; col < w; col++) {
                    nv21[offset++] = buffer.get(baseIndex + col * pixelStride);
                }
            }
        }

        // Chroma planes have half the resolution in both directions, so the crop origin and size
        // are halved.
        int cropLeft = crop.left / 2;
        int cropTop = crop.top / 2;
        int chromaWidth = w / 2;
        int chromaHeight = h / 2;
        Image.Plane uPlane = planes[1];
        Image.Plane vPlane = planes[2];
        ByteBuffer uBuffer = uPlane.getBuffer();
        ByteBuffer vBuffer = vPlane.getBuffer();
        // NV21：V、U 交错排列
        for (int row = 0; row < chromaHeight; row++) {
            int uRowBase = (cropTop + row) * uPlane.getRowStride() + cropLeft * uPlane.getPixelStride();
            int vRowBase = (cropTop + row) * vPlane.getRowStride() + cropLeft * vPlane.getPixelStride();
            for (int col = 0; col < chromaWidth; col++) {
                nv21[offset++] = vBuffer.get(vRowBase + col * vPlane.getPixelStride());
                nv21[offset++] = uBuffer.get(uRowBase + col * uPlane.getPixelStride());
            }
        }
        return nv21;
    }

    /**
     * Centres a crop of the active array's size divided by zoomRatio, rounding each side down to
     * even with a floor of 2. For example, a 4000x3000 array at the origin with maxZoom 2 and a
     * sensor maximum of 8 gives zoomRatio 2 and Rect(1000, 750, 3000, 2250).
     */
    public void updateCropRegion(CameraCharacteristics c) {
        Rect activeArraySize = c.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        Float maxZoomLevel = c.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        // With no active array or no zoom beyond 1, no crop region is put into the request.
        if (activeArraySize == null || maxZoomLevel == null || maxZoomLevel <= 1.0f) {
            cropRegion = null;
            zoomRatio = 1.0f;
            return;
        }

        zoomRatio = Math.min(maxZoom, maxZoomLevel);
        int cropWidth = Math.max(2, ((int) (activeArraySize.width() / zoomRatio)) & ~1);
        int cropHeight = Math.max(2, ((int) (activeArraySize.height() / zoomRatio)) & ~1);
        int cropLeft = activeArraySize.left + (activeArraySize.width() - cropWidth) / 2;
        int cropTop = activeArraySize.top + (activeArraySize.height() - cropHeight) / 2;
        cropRegion = new Rect(cropLeft, cropTop, cropLeft + cropWidth, cropTop + cropHeight);
    }

    public void notifyError(String message) {
        SdkLogger.i(TAG, message);
        if (!stopped) {
            FrameCallback l = listener;
            if (l != null) {
                LocalQrScanner.PreviewListener previewListener = (LocalQrScanner.PreviewListener) l;
                previewListener.owner.mainHandler.post(new QrCameraErrorTask(
                        previewListener.owner, message));
            }
        }
    }

    /**
     * Falls back to the exception's simple class name when it has no message.
     */
    public static String describeError(Exception e) {
        String message = e.getMessage();
        return (message != null) ? message : e.getClass().getSimpleName();
    }
}
