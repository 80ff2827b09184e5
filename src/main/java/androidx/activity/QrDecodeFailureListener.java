package androidx.activity;

import async.FailureListener;

import kotlin.reflect.SdkLogger;

/** Logs a failed QR decode of LocalQrScanner. */
public final class QrDecodeFailureListener implements FailureListener {
    @Override
    public void onFailure(Exception exception) {
        SdkLogger.w("LocalQrScanner", "二维码识别失败: " + exception.getMessage());
    }
}
