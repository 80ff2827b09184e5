// Stands in for Play services' Task: the outcome of an asynchronous call.
package async;

public abstract class Promise {
    public abstract boolean isSuccessful();

    public abstract Object getResult();
}
