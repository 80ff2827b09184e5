// Stands in for ML Kit's task executor under its shrunk name: f, each worker thread's queue of
// tasks posted while one runs.
package com.google.mlkit.common.sdkinternal;

import java.util.Deque;

public final class h_2 {
    public static final ThreadLocal<Deque<Runnable>> f = new ThreadLocal<>();
}
