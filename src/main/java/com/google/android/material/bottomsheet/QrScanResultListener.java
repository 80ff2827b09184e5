/*
 * Links a decode task back to LocalQrScanner through the scanner's shared fields. The stopped
 * field gates delivery, the listener receives the decoded text, and the processing field is reset.
 * onSuccess filters the result, while onComplete only does the reset.
 */
package com.google.android.material.bottomsheet;

import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.List;

import kotlin.reflect.SdkLogger;
import qrscan.LocalQrScanner;

/**
 * Result listener of a QR decode of LocalQrScanner, run on the main thread. Success hands the first
 * value to the scanner's listener; completion, whatever the outcome, frees the decode slot for the
 * next frame.
 */
public final class QrScanResultListener implements OnSuccessListener, OnCompleteListener {
    public final LocalQrScanner scanner;

    public QrScanResultListener(LocalQrScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onSuccess(Object result) {
        List<?> values = (List<?>) result;
        // A result that lands after stop is dropped.
        if (values == null || values.isEmpty() || scanner.stopped) {
            return;
        }
        // Only the first value is used, so any further codes in the same result are dropped, and
        // an empty first value drops the whole result.
        String text = (String) values.get(0);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        SdkLogger.i("LocalQrScanner", "识别到二维码, length=" + text.length());
        scanner.listener.onQrCodeScanned(text);
    }

    @Override
    public void onComplete(Task task) {
        // The reset happens here and not in onSuccess, so failed, empty or late results also free
        // the slot.
        scanner.processing.set(false);
    }
}
