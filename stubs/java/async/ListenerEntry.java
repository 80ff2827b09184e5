// Stands in for Play services' task listener entry: told once that its task finished.
package async;

public interface ListenerEntry {
    void onComplete(Promise task);
}
