// Stands in for ML Kit's barcode scanner client: n(image) decodes an NV21 image and completes its
// task with the barcode values found (an empty list when none); close releases the scanner task
// through ActionRunnable's release branch.
package com.google.mlkit.vision.barcode.internal;

import app.api.client.ActionRunnable;

import barcode.BarcodeScannerTask;

import com.google.android.gms.tasks.PromiseImpl;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class zzh implements Closeable {
    public final BarcodeScannerTask task;
    private final AtomicBoolean closed = new AtomicBoolean();

    // formats is ML Kit's format mask: 256 for QR codes, 0 for all formats.
    public zzh(int formats) {
        task = new BarcodeScannerTask(formats);
        task.b.incrementAndGet();
    }

    public PromiseImpl n(InputImage image) {
        TaskCompletionSource source = new TaskCompletionSource();
        try {
            // Detection runs on the calling thread, so the task is already complete on return,
            // unlike ML Kit, which runs it on its worker executor.
            source.task.setResult(task.detect(image));
        } catch (RuntimeException e) {
            source.setException(e);
        }
        return source.task;
    }

    @Override
    public void close() {
        // A second close does nothing, so the task is released once.
        if (closed.getAndSet(true)) {
            return;
        }
        new ActionRunnable(task, 0, new TaskCompletionSource()).run();
    }
}
