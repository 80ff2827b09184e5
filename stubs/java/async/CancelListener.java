// Stands in for Play services' OnCanceledListener.
package async;

public interface CancelListener {
    void onCanceled();
}
