// Stands in for Play services' OnFailureListener.
package async;

public interface FailureListener {
    void onFailure(Exception exception);
}
