// Stands in for Play services' TaskExecutors: the inline executor and the main-thread executor.
package async;

import app.api.client.CallbackExecutor;

public final class ExecutorHolder {
    public static final InlineExecutor inline = new InlineExecutor();
    public static final CallbackExecutor MAIN = new CallbackExecutor();
}
