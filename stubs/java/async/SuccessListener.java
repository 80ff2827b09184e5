// Stands in for Play services' OnSuccessListener.
package async;

public interface SuccessListener {
    void onSuccess(Object result);
}
