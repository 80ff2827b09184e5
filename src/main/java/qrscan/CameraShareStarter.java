/*
 * Runnable that restarts the camera-share export on the given scanner when run, used for delayed
 * retries.
 */
package qrscan;

public final class CameraShareStarter implements Runnable {
    public final LocalQrScanner scanner;

    public CameraShareStarter(LocalQrScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void run() {
        scanner.startCameraShare();
    }
}
