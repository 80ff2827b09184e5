/*
 * A task for a camera-share error listener that returns at once when the owning scanner has
 * stopped, and otherwise only touches the scanner's listener.
 */
package qrscan;

public final class CallbackRunnable implements Runnable {

    public final LocalQrScanner.CameraShareErrorListener owner;

    public CallbackRunnable(LocalQrScanner.CameraShareErrorListener owner) {
        this.owner = owner;
    }

    @Override public void run() {
        LocalQrScanner scanner = owner.owner;
        if (scanner.stopped) {
            return;
        }

        LocalQrScanner.Listener l = scanner.listener;
        if (l != null) {
            l.getClass();
        }
    }
}
