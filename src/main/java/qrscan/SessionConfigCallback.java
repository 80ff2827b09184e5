/*
 * Completes camera setup once a session is configured by starting the repeating preview request
 * built in onOpened and reporting the source's rotation to the preview listener. A session that
 * arrives after stop, or after the device is lost, is closed instead of used. Failures go through
 * notifyError.
 */
package qrscan;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;

public final class SessionConfigCallback extends CameraCaptureSession.StateCallback {

    /** 所有者相机帧源。 */
    public final Camera2FrameSource owner;
    /** 已设置输出目标、控制模式、AE 模式及裁切区域的请求构建器。 */
    public final CaptureRequest.Builder requestBuilder;
    /** 预览帧输出的 ImageReader。 */
    public final ImageReader imageReader;

    public SessionConfigCallback(
            Camera2FrameSource owner,
            CaptureRequest.Builder requestBuilder,
            ImageReader imageReader) {
        this.owner = owner;
        this.requestBuilder = requestBuilder;
        this.imageReader = imageReader;
    }

    @Override public void onConfigured(CameraCaptureSession session) {
        ImageReader currentImageReader = imageReader;
        // cameraDevice is set to null by onDisconnected and onError, so this also catches a device
        // lost while the session was being configured.
        if (owner.stopped || owner.cameraDevice == null) {
            session.close();
            return;
        }
        owner.captureSession = session;
        try {
            // No capture callback is passed because frames are read from the ImageReader; the
            // request repeats until the session closes.
            session.setRepeatingRequest(requestBuilder.build(), null, owner.handler);
            Camera2FrameSource.FrameCallback listener = owner.listener;
            if (listener != null) {
                currentImageReader.getWidth();
                currentImageReader.getHeight();
                int rotation = owner.rotation;
                ((LocalQrScanner.PreviewListener) listener).onRotationChanged(rotation);
            }
        } catch (CameraAccessException e) {
            owner.notifyError("启动标准相机预览失败: " + Camera2FrameSource.describeError(e));
        }
    }

    @Override public void onConfigureFailed(CameraCaptureSession session) {
        session.close();
        owner.notifyError("标准相机会话配置失败");
    }
}
