// Stands in for Play services' SuccessContinuation: turns a result into the next task.
package async;

public interface Continuation {
    PromiseImpl then(Object result) throws Exception;
}
