// Stands in for Play services' TaskExecutors: the inline executor and the main-thread executor.
package com.google.android.gms.tasks;

import app.api.client.CallbackExecutor;

public final class TaskExecutors {
    public static final InlineExecutor inline = new InlineExecutor();
    public static final CallbackExecutor MAIN_THREAD = new CallbackExecutor();
}
