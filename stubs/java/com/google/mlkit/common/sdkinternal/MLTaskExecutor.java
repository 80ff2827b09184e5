// Stands in for ML Kit's MLTaskExecutor: workerThreadExecutor() is its worker executor, one
// background thread that runs each task through WorkerRunnable.
package com.google.mlkit.common.sdkinternal;

import app.api.client.WorkerRunnable;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MLTaskExecutor {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "MLKitWorker");
        thread.setDaemon(true);
        return thread;
    });
    private static final Executor executor = task -> worker.execute(new WorkerRunnable(0, task));

    public static Executor workerThreadExecutor() {
        return executor;
    }
}
