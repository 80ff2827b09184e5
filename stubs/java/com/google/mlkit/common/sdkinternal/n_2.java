// Stands in for ML Kit's cleaner reference under its shrunk name: a, the set that keeps it
// registered, and b, the action run once its referent is collected.
package com.google.mlkit.common.sdkinternal;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class n_2 extends PhantomReference<Object> {
    public final Set<n_2> a;
    public final Runnable b;

    public n_2(Object referent, ReferenceQueue<Object> queue, Set<n_2> registered, Runnable action) {
        super(referent, queue);
        this.a = registered;
        this.b = action;
    }
}
