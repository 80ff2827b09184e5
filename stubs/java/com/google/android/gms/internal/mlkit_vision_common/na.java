// Stands in for ML Kit's vision-common logging options under their shrunk name: library name,
// whether events are logged, and the event type; equal options share one logger.
package com.google.android.gms.internal.mlkit_vision_common;

import java.util.Objects;

public final class na {
    public final String a;
    public final boolean b;
    public final int c;

    public na(String libraryName, boolean enableFirelog, int firelogEventType) {
        a = libraryName;
        b = enableFirelog;
        c = firelogEventType;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof na && a.equals(((na) other).a) && b == ((na) other).b && c == ((na) other).c;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }
}
