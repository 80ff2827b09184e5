/*
 * Carries a scanner and an error message into a Runnable so the error can be reported later; run
 * checks the scanner's state when it executes, not when the task is built.
 */
package qrscan;

/**
 * Shows a camera error through the scanner's listener on the main thread. Nothing is shown once
 * the scanner has stopped.
 */
public final class QrCameraErrorTask implements Runnable {
    public final LocalQrScanner scanner;
    public final String message;

    public QrCameraErrorTask(LocalQrScanner scanner, String message) {
        this.scanner = scanner;
        this.message = message;
    }

    @Override
    public final void run() {
        // Both checks read the scanner's fields at run time, so a scanner stopped after the task
        // was posted gets no callback.
        if (!scanner.stopped && scanner.listener != null) {
            scanner.listener.onScanError(message);
        }
    }
}
