/*
 * Failure callback of a decode task; it only logs a warning with the exception's message under the
 * LocalQrScanner tag.
 */
package androidx.activity;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.reflect.SdkLogger;

/** Logs a failed QR decode of LocalQrScanner. */
public final class QrDecodeFailureListener implements OnFailureListener {
    @Override
    public void onFailure(Exception exception) {
        SdkLogger.w("LocalQrScanner", "二维码识别失败: " + exception.getMessage());
    }
}
