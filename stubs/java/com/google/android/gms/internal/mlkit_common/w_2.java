// Stands in for an ML Kit common cache under its shrunk name: a, cleared when a scanner is released.
package com.google.android.gms.internal.mlkit_common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class w_2 {
    public static final Map<Object, Object> a = new ConcurrentHashMap<>();
}
