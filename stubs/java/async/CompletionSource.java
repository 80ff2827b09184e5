// Stands in for Play services' TaskCompletionSource: the producer side of a task.
package async;

public final class CompletionSource {
    public final PromiseImpl task = new PromiseImpl();

    public void setException(Exception exception) {
        task.setException(exception);
    }
}
