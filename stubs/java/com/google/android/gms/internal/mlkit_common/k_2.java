// Stands in for an ML Kit common cache under its shrunk name: c, cleared when a scanner is released.
package com.google.android.gms.internal.mlkit_common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class k_2 {
    public static final Map<Object, Object> c = new ConcurrentHashMap<>();
}
