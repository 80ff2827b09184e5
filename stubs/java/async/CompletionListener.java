// Stands in for Play services' OnCompleteListener.
package async;

public interface CompletionListener {
    void onComplete(Promise task);
}
