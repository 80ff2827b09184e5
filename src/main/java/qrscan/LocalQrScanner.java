/*
 * Scans QR codes from live camera frames, taken either from a camera-share NV21 export requested
 * through the media service or, as a fallback, from a standard Camera2 device. Camera2 frames
 * reach PreviewListener, which crops each frame to a centered square, shows it in the preview view
 * and hands it to onFrame. onFrame throttles, copies the frame and posts decoding to
 * cameraHandler, and the decode task's listeners run on the main thread. Camera-share errors go to
 * CameraShareErrorListener, which retries, switches to Camera2 once, or posts an error. The
 * stopped and paused flags gate these paths, and each release method tears down one source.
 */
package qrscan;

import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_common.LazyInstanceMap;
import com.google.android.gms.internal.mlkit_vision_common.i7;
import com.google.android.gms.internal.mlkit_vision_common.j7;
import com.google.android.gms.internal.mlkit_vision_common.na;
import com.google.android.gms.internal.mlkit_vision_common.sa;
import com.google.android.gms.internal.mlkit_vision_common.ta;
import com.google.android.gms.internal.mlkit_vision_common.ua;
import com.google.android.gms.internal.mlkit_vision_common.ya;
import com.google.android.gms.internal.mlkit_vision_common.zzii;
import com.google.android.gms.internal.mlkit_vision_common.zzio;
import com.google.android.gms.internal.mlkit_vision_common.zziv;
import com.google.android.gms.tasks.CompleteListenerEntry;
import com.google.android.gms.tasks.PromiseImpl;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.barcode.internal.zzh;
import com.google.mlkit.vision.common.InputImage;
import com.qualerix.glass.melvitra.MelviTraActivity;
import com.qualerix.glass.melvitra.view.QrNv21PreviewView;
import com.qualerix.security.glass3.sdk.base.data.media.CameraShareConfig;
import com.qualerix.security.system.server.media.IMediaServer;

import app.api.client.CallbackExecutor;
import app.camera.CameraShareHelper;
import app.media.callback.CameraShareCallbackStub;
import securityclient.SecurityServiceFacade;
import app.util.WifiUtils;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.reflect.SdkLogger;

public final class LocalQrScanner {
    public final Context appContext;
    public final QrNv21PreviewView previewView;
    public final View overlayView;
    public final Listener listener;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set while a frame is queued or being decoded, so at most one decode is in flight; onFrame's
     * early exits must clear it or every later frame would be dropped.
     */
    public final AtomicBoolean processing = new AtomicBoolean(false);

    public CameraShareHelper cameraShareHelper;
    public Camera2FrameSource camera2Helper;
    public HandlerThread cameraThread;
    public Handler cameraHandler;
    public zzh barcodeScanner;
    public SourceConfig sourceConfig;
    /**
     * Rotation in degrees passed to InputImage; volatile because it is read on the cameraHandler
     * thread when each decode starts.
     */
    public volatile int rotation;
    /**
     * Time in milliseconds of the last frame accepted for decoding, used by onFrame's 400 ms
     * throttle.
     */
    public long lastFrameTime;
    /**
     * Counts media-service-not-ready retries in CameraShareErrorListener, capped at 8 and reset
     * only when falling back to Camera2.
     */
    public int cameraShareRetries;
    public boolean stopped;
    public boolean paused;
    /**
     * Cleared after the first fallback to Camera2, so a later camera-share error that is not
     * retried is posted as an error instead of restarting Camera2.
     */
    public boolean glassCameraEnabled;
    /**
     * Reused copy of the frame under decode; it is reallocated only when the frame byte count
     * changes.
     */
    public byte[] frameBuffer;
    /**
     * Reused output of cropToSquare; the array it returns is overwritten by the next call.
     */
    public byte[] cropBuffer;
    /**
     * Width and height of the frame last returned by cropToSquare, read by the caller right after
     * that call.
     */
    public int frameWidth;
    public int frameHeight;

    public static final class SourceConfig {
        @Override
        public final String toString() {
            return "visual=1024x1024, helper=1536x2048, source=fixed-camera-1536x2048";
        }
    }

    public interface Listener {
        /** Gets the raw value of the first QR code decoded, on the main thread. */
        void onQrCodeScanned(String text);

        /** Gets a camera error to show, on the main thread. */
        void onScanError(String message);
    }

    /**
     * Only the application context of the given context is kept; the other arguments are stored as
     * passed.
     */
    public LocalQrScanner(Context context, QrNv21PreviewView previewView, FrameLayout overlayView,
                   MelviTraActivity.ScanListener listener, boolean glassCameraEnabled) {
        appContext = context.getApplicationContext();
        this.previewView = previewView;
        this.overlayView = overlayView;
        this.listener = listener;
        this.glassCameraEnabled = glassCameraEnabled;
    }

    /**
     * Reads the zoom level from a system property and clamps it to 1 through 8, so "0" gives 1 and
     * "12" gives 8; an empty or unparsable value gives 2.
     */
    public static int getZoomLevel() {
        String value = WifiUtils.getSystemProperty("persist.scan.zoom.level");
        if (TextUtils.isEmpty(value)) {
            return 2;
        }
        try {
            int zoomLevel = Integer.parseInt(value.trim());
            if (zoomLevel < 1) {
                return 1;
            }
            if (zoomLevel > 8) {
                return 8;
            }
            return zoomLevel;
        } catch (NumberFormatException e) {
            SdkLogger.w("LocalQrScanner", "Invalid persist.scan.zoom.level=" + value + ", use default zoom 2");
            return 2;
        }
    }

    /**
     * Wraps any angle into 0 to 359 (the extra +360 handles negative remainders), then snaps it to
     * the nearest multiple of 90: -100 becomes 260 and then 270, while 350 rounds to 360 and wraps
     * to 0.
     */
    public static int normalizeRotation(int degrees) {
        int normalized = (degrees % 360 + 360) % 360;
        return (Math.round(normalized / 90.0f) * 90) % 360;
    }
    /**
     * Posts the overlay resize to the main thread, because PreviewSizeTask changes view layout
     * params; nothing happens when there is no overlay.
     */
    public final void updateOverlaySize() {
        if (overlayView != null) {
            mainHandler.post(new PreviewSizeTask(this));
        }
    }

    /** Crops an NV21 frame to a centered square of at most 1024 pixels per side. */
    public final byte[] cropToSquare(byte[] yuvData, int dataWidth, int dataHeight) {
        // The dimensions are recorded first, so that on the early returns below the caller reads
        // the input size along with the uncropped data.
        frameWidth = dataWidth;
        frameHeight = dataHeight;
        if (dataWidth <= 0 || dataHeight <= 0) {
            return yuvData;
        }
        int inputYSize = dataWidth * dataHeight;
        int inputFrameSize = inputYSize * 3 / 2;
        // The side is capped at 1024 and made even by & -2 because NV21 chroma covers 2x2 pixel
        // blocks; a 1536x2048 frame gives 1024.
        int targetSize = Math.min(1024, Math.min(dataWidth, dataHeight)) & -2;
        // A buffer shorter than a full NV21 frame (width*height*3/2 bytes) is passed through
        // uncropped rather than read past its end.
        if (yuvData.length < inputFrameSize || targetSize <= 0) {
            return yuvData;
        }

        // Offsets are rounded down to even so the crop starts on a chroma block boundary and V/U
        // byte pairs stay together; 1536x2048 gives cropLeft 256 and cropTop 512.
        int cropLeft = ((dataWidth - targetSize) / 2) & -2;
        int cropTop = ((dataHeight - targetSize) / 2) & -2;
        int cropSize = targetSize * targetSize * 3 / 2;
        // Allocated once and reused while the size stays the same; a 1024x1024 crop needs 1572864
        // bytes.
        if (cropBuffer == null || cropBuffer.length != cropSize) {
            cropBuffer = new byte[cropSize];
        }

        // Copies targetSize luma bytes from each of the targetSize rows, starting at the crop
        // origin.
        for (int row = 0; row < targetSize; row++) {
            System.arraycopy(yuvData, ((cropTop + row) * dataWidth) + cropLeft,
                    cropBuffer, row * targetSize, targetSize);
        }

        int srcUvOffset = inputYSize;
        int dstUvOffset = targetSize * targetSize;
        // The interleaved VU plane has half as many rows, each dataWidth bytes wide, so rows from
        // cropTop/2 onward are copied at the same byte offset cropLeft; cropTop 512 starts at
        // chroma row 256.
        for (int row = 0; row < targetSize / 2; row++) {
            System.arraycopy(yuvData, srcUvOffset + (((cropTop / 2) + row) * dataWidth) + cropLeft,
                    cropBuffer, dstUvOffset + (row * targetSize), targetSize);
        }

        // Only a completed crop changes the reported size to the square.
        frameWidth = targetSize;
        frameHeight = targetSize;
        return cropBuffer;
    }

    /**
     * Tears down the current Camera2 source. The source's stopped flag makes the close sequence
     * run at most once per source, and the reference is dropped either way so startCamera2 can
     * create a fresh one.
     */
    public final void releaseCamera2() {
        Camera2FrameSource source = camera2Helper;
        if (source != null) {
            if (!source.stopped) {
                source.stopped = true;
                CameraCaptureSession session = source.captureSession;
                if (session != null) {
                    session.close();
                    source.captureSession = null;
                }
                CameraDevice device = source.cameraDevice;
                if (device != null) {
                    device.close();
                    source.cameraDevice = null;
                }
                ImageReader reader = source.imageReader;
                if (reader != null) {
                    reader.close();
                    source.imageReader = null;
                }
                HandlerThread thread = source.backgroundThread;
                if (thread != null) {
                    // quitSafely lets messages already queued on the background looper finish
                    // before the thread ends.
                    thread.quitSafely();
                    source.backgroundThread = null;
                    source.handler = null;
                }
            }
            camera2Helper = null;
        }
    }

    /**
     * Stops the NV21 export; an exception is only logged, and in that case the helper reference is
     * kept because the clearing line is skipped.
     */
    public final void releaseCameraShare() {
        try {
            if (cameraShareHelper != null) {
                cameraShareHelper.releaseNv21Export();
                cameraShareHelper = null;
            }
        } catch (Exception e) {
            SdkLogger.i("LocalQrScanner", "release camera share failed: " + e.getMessage());
        }
    }

    /**
     * Opens a Camera2 source and is also the camera-share fallback; any earlier source is released
     * first so only one device is open.
     */
    public final void startCamera2() {
        if (stopped) {
            return;
        }
        releaseCamera2();
        // The new source delivers frames to PreviewListener and uses the zoom level read now, so a
        // changed property takes effect on the next start.
        Camera2FrameSource source = new Camera2FrameSource(appContext, new PreviewListener(this), getZoomLevel());
        camera2Helper = source;
        if (source.stopped) {
            return;
        }
        // Image and camera callbacks run on this dedicated thread, which keeps frame work off the
        // main thread.
        source.backgroundThread = new HandlerThread("MirrorScanCamera2");
        source.backgroundThread.start();
        source.handler = new Handler(source.backgroundThread.getLooper());
        try {
            CameraManager cameraManager = (CameraManager) source.appContext.getSystemService(Context.CAMERA_SERVICE);
            if (cameraManager != null) {
                String[] cameraIds = cameraManager.getCameraIdList();
                // Thrown inside the try, so it lands in the catch below and is reported through
                // notifyError like any other open failure.
                if (cameraIds.length == 0) {
                    throw new IllegalStateException("系统没有可用相机");
                }
                // Prefer the back-facing camera, else the first one
                String cameraId = cameraIds[0];
                for (String id : cameraIds) {
                    Integer facing = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                    if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                        cameraId = id;
                        break;
                    }
                }
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                Size size = Camera2FrameSource.selectPreviewSize(characteristics);
                Integer sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                // The sensor orientation is wrapped into 0 to 359 and snapped to a quarter turn:
                // 45 to 134 gives 90, 135 to 224 gives 180, 225 to 314 gives 270, and anything
                // else gives 0, so 270 stays 270 and 330 becomes 0.
                int orientation = ((sensorOrientation == null ? 0 : sensorOrientation) % 360 + 360) % 360;
                if (orientation >= 45 && orientation < 315) {
                    source.rotation = orientation < 135 ? 90 : orientation < 225 ? 180 : 270;
                } else {
                    source.rotation = 0;
                }
                source.updateCropRegion(characteristics);
                size.getWidth();
                size.getHeight();
                // The reader holds at most 2 images at the selected preview size, and
                // FrameListener receives them on the source's handler thread.
                source.imageReader = ImageReader.newInstance(size.getWidth(), size.getHeight(), 35, 2);
                source.imageReader.setOnImageAvailableListener(new FrameListener(source), source.handler);
                // Opening completes asynchronously through stateCallback on the same handler;
                // returning here skips the CameraManager-unavailable report below.
                cameraManager.openCamera(cameraId, source.stateCallback, source.handler);
                return;
            }
            source.notifyError("CameraManager 不可用");
        } catch (Exception e) {
            // Exceptions from listing cameras, reading characteristics or opening the device are
            // all reported as an open failure with the described error.
            source.notifyError("打开标准相机失败: ".concat(Camera2FrameSource.describeError(e)));
        }
    }

    /**
     * Requests an NV21 camera-share export from the media service. A new helper replaces any
     * previous one, and its failures go to a CameraShareErrorListener, which may call this method
     * again after a delay.
     */
    public final void startCameraShare() {
        if (stopped) {
            return;
        }
        releaseCameraShare();
        cameraShareHelper = new CameraShareHelper();
        sourceConfig.getClass();
        sourceConfig.getClass();
        // The export is requested at 1536x2048 with the zoom level read at this moment.
        CameraShareConfig config = new CameraShareConfig(1536, 2048, 15, false, getZoomLevel(), true);
        config.toString();
        CameraShareHelper helper = cameraShareHelper;
        CameraShareErrorListener errorListener = new CameraShareErrorListener();
        helper.getClass();
        // getAndSet makes a second start on the same helper a logged no-op instead of a second
        // export request.
        if (helper.exporting.getAndSet(true)) {
            SdkLogger.log(Log.INFO, "CameraShareHelper", "NV21 export already started");
            return;
        }
        // The listener is set before the service lookup so that both failure paths below can
        // report through it.
        helper.frameListener = errorListener;
        IMediaServer mediaServer = (IMediaServer) SecurityServiceFacade.getService(IMediaServer.class, "Media");
        // Error -1 with this message is the case CameraShareErrorListener retries; a failure of
        // the export call itself below reports -2, which is not retried.
        if (mediaServer == null) {
            SdkLogger.log(Log.WARN, "CameraShareHelper", "MediaService not available for nv21 export");
            CameraShareHelper.FrameListener currentListener = helper.frameListener;
            if (currentListener != null) {
                currentListener.onError(-1, "MediaService not available");
            }
            return;
        }
        CameraShareCallbackStub callbackStub = helper.callbackStub;
        try {
            mediaServer.startCameraNv21Export(callbackStub, config);
            SdkLogger.log(Log.VERBOSE, "CameraShareHelper", "startCameraNv21Export called, enableMix=false, config=" + config);
        } catch (Exception e) {
            SdkLogger.log(Log.WARN, "CameraShareHelper", "startCameraNv21Export failed: " + e.getMessage());
            CameraShareHelper.FrameListener currentListener = helper.frameListener;
            if (currentListener != null) {
                currentListener.onError(-2, "startCameraNv21Export failed: " + e.getMessage());
            }
        }
    }

    /**
     * Receives Camera2 frames and rotation updates for the scanner held in owner.
     */
    final class PreviewListener implements Camera2FrameSource.FrameCallback {
        final LocalQrScanner owner;

        PreviewListener(LocalQrScanner owner) {
            this.owner = owner;
        }

        @Override
        public void onPreviewFrame(byte[] yuvData, int width, int height) {
            // Frames are dropped, not queued, while the scanner is stopped or paused.
            if (owner.stopped || owner.paused) {
                return;
            }
            // The cropped array is the shared cropBuffer; onFrame copies it before posting the
            // decode, so the next crop overwriting it does not change the frame being decoded.
            byte[] croppedData = owner.cropToSquare(yuvData, width, height);
            owner.previewView.showFrame(croppedData, owner.frameWidth, owner.frameHeight);
            owner.onFrame(croppedData, owner.frameWidth, owner.frameHeight);
        }

        /**
         * Computes the decode rotation and a separate preview rotation from the given degrees, the
         * display's current rotation and a system property.
         */
        @Override
        public void onRotationChanged(int degrees) {
            int surfaceRotation = 0;
            Display display = owner.previewView.getDisplay();
            if (display != null) {
                switch (display.getRotation()) {
                    case Surface.ROTATION_90:
                        surfaceRotation = 90;
                        break;
                    case Surface.ROTATION_180:
                        surfaceRotation = 180;
                        break;
                    case Surface.ROTATION_270:
                        surfaceRotation = 270;
                        break;
                    case Surface.ROTATION_0:
                    default:
                        surfaceRotation = 0;
                        break;
                }
            }
            // The decode rotation is the given degrees minus the display's current rotation,
            // snapped to a quarter turn; with no display attached it is the given degrees alone.
            // For 90 degrees on a display at ROTATION_90 this gives 0.
            owner.rotation = normalizeRotation(degrees - surfaceRotation);
            // The primary display orientation property is matched case-insensitively by a _90,
            // _180 or _270 suffix or by a bare number; anything else counts as 0.
            String primary = WifiUtils.getSystemProperty("ro.surface_flinger.primary_display_orientation");
            int displayRotation = 0;
            if (!TextUtils.isEmpty(primary)) {
                primary = primary.trim().toUpperCase(Locale.US);
                if (primary.endsWith("_90") || "90".equals(primary)) {
                    displayRotation = 90;
                } else if (primary.endsWith("_180") || "180".equals(primary)) {
                    displayRotation = 180;
                } else if (primary.endsWith("_270") || "270".equals(primary)) {
                    displayRotation = 270;
                }
            }
            // The property affects only the preview rotation, not the rotation used for decoding.
            // Any nonzero display orientation takes a further 90 degrees off, so decode rotation
            // 90 with a value ending in _90 gives 0 and then 270.
            int previewRotation = normalizeRotation(owner.rotation - displayRotation);
            if (displayRotation != 0) {
                previewRotation = normalizeRotation(previewRotation - 90);
            }
            final int finalRotation = owner.rotation;
            // The view changes run on the main thread through PreviewRotationTask.
            owner.mainHandler.post(new PreviewRotationTask(this, previewRotation));
        }
    }

    /**
     * Accepts a frame for decoding at most once per 400 ms and only when no decode is in flight,
     * then copies it and posts the decode to cameraHandler.
     */
    public final void onFrame(byte[] yuvData, int width, int height) {
        long now = System.currentTimeMillis();
        if (now - lastFrameTime < 400L) {
            return;
        }
        if (!processing.compareAndSet(false, true)) {
            return;
        }
        // The throttle time is updated only after the processing flag is won, so frames dropped
        // while busy do not push the next accepted frame later.
        lastFrameTime = now;
        Handler handler = cameraHandler;
        // Without a decode thread or a scanner the flag is released at once, so later frames can
        // still be accepted.
        if (handler == null || barcodeScanner == null) {
            processing.set(false);
            return;
        }
        // NV21 needs width*height*3/2 bytes, for example 1572864 for a 1024x1024 crop.
        int frameSize = width * height * 3 / 2;
        if (frameBuffer == null || frameBuffer.length != frameSize) {
            frameBuffer = new byte[frameSize];
        }
        // The copy is capped at the input length, so a shorter input leaves the rest of the buffer
        // holding bytes from an earlier frame.
        System.arraycopy(yuvData, 0, frameBuffer, 0, Math.min(frameSize, yuvData.length));
        final byte[] frame = frameBuffer;
        // frameBuffer is rewritten only after the processing flag is won again, so the array
        // wrapped below without copying does not change under a decode that still holds the flag.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The scanner can stop between posting and running, so this is checked again on
                // the decode thread.
                if (stopped || barcodeScanner == null) {
                    processing.set(false);
                    return;
                }
                int frameWidth = width;
                int frameHeight = height;
                // rotation is read when decoding starts, so a change made after the frame arrived
                // still applies to it.
                int frameRotation = rotation;
                long startTime = SystemClock.elapsedRealtime();
                Preconditions.checkNotNull(frame);
                InputImage image = new InputImage(ByteBuffer.wrap(frame), frameWidth, frameHeight, frameRotation);
                int frameLength = frame.length;
                ta visionLogger;
                synchronized (ya.class) {
                    byte requiredProperties = (byte) ((byte) 1 | 2);
                    if (requiredProperties != 3) {
                        StringBuilder missing = new StringBuilder();
                        if ((requiredProperties & 1) == 0) {
                            missing.append(" enableFirelog");
                        }
                        if ((requiredProperties & 2) == 0) {
                            missing.append(" firelogEventType");
                        }
                        throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
                    }
                    na loggingOptions = new na("vision-common", true, 1);
                    synchronized (ya.class) {
                        if (ya.a == null) {
                            ya.a = new LazyInstanceMap(2);
                        }
                        visionLogger = (ta) ya.a.get(loggingOptions);
                    }
                }
                // Time spent building the image and looking up the logger, reported in the
                // statistics below.
                long constructionTime = SystemClock.elapsedRealtime() - startTime;
                zziv event = zziv.INPUT_IMAGE_CONSTRUCTION;
                visionLogger.getClass();
                // Image construction stats are logged at most once every 30 seconds
                long logTime = SystemClock.elapsedRealtime();
                HashMap lastLogTimes = visionLogger.i;
                if (lastLogTimes.get(event) == null
                        || logTime - (Long) lastLogTimes.get(event) > TimeUnit.SECONDS.toMillis(30L)) {
                    lastLogTimes.put(event, logTime);
                    i7 imageInfo = new i7();
                    imageInfo.c = zzii.NV21;
                    imageInfo.b = zzio.BYTEARRAY;
                    // Each size and time value is masked to be non-negative before it is logged.
                    imageInfo.d = frameLength & 0x7fffffff;
                    imageInfo.f = frameHeight & 0x7fffffff;
                    imageInfo.e = frameWidth & 0x7fffffff;
                    imageInfo.a = constructionTime & 0x7fffffffffffffffL;
                    imageInfo.g = frameRotation & 0x7fffffff;
                    j7 imageInfoEvent = new j7(imageInfo);
                    androidx.viewpager2.widget.d_2 eventBuilder = new androidx.viewpager2.widget.d_2(5);
                    eventBuilder.c = imageInfoEvent;
                    ua logEvent = new ua(eventBuilder);
                    // The SDK version comes from the logger's version task when that task has
                    // succeeded, otherwise from a direct library version lookup; the event is then
                    // sent on an ML Kit worker thread rather than this one.
                    PromiseImpl versionTask = visionLogger.e;
                    String sdkVersion = versionTask.isSuccessful()
                            ? (String) versionTask.getResult()
                            : com.google.android.gms.common.internal.LibraryVersion.getInstance().getVersion(visionLogger.g);
                    com.google.mlkit.common.sdkinternal.MLTaskExecutor.workerThreadExecutor().execute(new sa(visionLogger, logEvent, event, sdkVersion));
                }
                // Decoding runs asynchronously, and the success, failure and completion handlers
                // are all registered with the main-thread executor, so they run on the UI thread.
                PromiseImpl scanResult = barcodeScanner.n(image);
                com.google.android.material.bottomsheet.QrScanResultListener successListener = new com.google.android.material.bottomsheet.QrScanResultListener(LocalQrScanner.this);
                CallbackExecutor mainExecutor = TaskExecutors.MAIN_THREAD;
                scanResult.addSuccessListener(mainExecutor, successListener);
                scanResult.addFailureListener(mainExecutor, new androidx.activity.QrDecodeFailureListener());
                com.google.android.material.bottomsheet.QrScanResultListener completeListener = new com.google.android.material.bottomsheet.QrScanResultListener(LocalQrScanner.this);
                // The completion entry is appended to the task's listener list directly, and
                // flushIfComplete is then called for a task that may already be complete.
                CompleteListenerEntry completeEntry = new CompleteListenerEntry(mainExecutor, completeListener);
                scanResult.listeners.add(completeEntry);
                scanResult.flushIfComplete();
            }
        });
    }

    /**
     * Handles camera-share errors by retrying, then falling back to Camera2, then reporting, in
     * that order of preference.
     */
    public final class CameraShareErrorListener implements CameraShareHelper.FrameListener {
        public final LocalQrScanner owner = LocalQrScanner.this;

        @Override
        public void onError(int errorCode, String errorMessage) {
            SdkLogger.i("LocalQrScanner", "Camera share error: code=" + errorCode + ", msg=" + errorMessage);
            // Only error -1 carrying the media-service-unavailable message counts as the service
            // not being ready yet.
            boolean mediaNotReady = errorCode == -1 && errorMessage != null
                    && errorMessage.contains("MediaService not available");
            // Up to 8 retries, each 500 ms after releasing the helper, which gives the service
            // about 4 seconds before the scanner moves on.
            if (mediaNotReady && cameraShareRetries < 8) {
                cameraShareRetries++;
                SdkLogger.w("LocalQrScanner", "MediaService not ready, retry camera share " + cameraShareRetries + "/8");
                releaseCameraShare();
                // The restart is posted to the main handler, and startCameraShare returns at once
                // if the scanner has stopped in the meantime.
                mainHandler.postDelayed(new CameraShareStarter(LocalQrScanner.this), 500L);
                return;
            }
            // Once retries are used up, or for any other error, the scanner switches to Camera2
            // one time; clearing glassCameraEnabled keeps a later error from starting Camera2
            // again.
            if (glassCameraEnabled && !stopped) {
                SdkLogger.w("LocalQrScanner", "Glass 相机不可用，回退标准 Camera2: " + errorMessage);
                glassCameraEnabled = false;
                cameraShareRetries = 0;
                releaseCameraShare();
                startCamera2();
                return;
            }
            // Otherwise the message is posted to the main thread for QrCameraErrorTask.
            mainHandler.post(new QrCameraErrorTask(LocalQrScanner.this, errorMessage));
        }
    }

}
