// Stands in for ML Kit's vision-common event logger under its shrunk name: the library name, its
// version looked up on the worker executor, and when each event kind was last logged. Events are
// written to the device log only.
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.android.gms.common.internal.LibraryVersion;
import com.google.android.gms.tasks.PromiseImpl;
import com.google.mlkit.common.sdkinternal.MLTaskExecutor;

import java.util.HashMap;


public final class ta {
    public final PromiseImpl e = new PromiseImpl();
    public final String g;
    public final HashMap<zziv, Long> i = new HashMap<>();

    public ta(na options) {
        g = options.a;
        MLTaskExecutor.workerThreadExecutor().execute(() -> e.setResult(LibraryVersion.getInstance().getVersion(g)));
    }
}
