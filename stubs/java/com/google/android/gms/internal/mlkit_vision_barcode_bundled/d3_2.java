// Stands in for protobuf-lite's schema registry under its shrunk name: c is the registry, a(type)
// the schema of a message type, made once.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class d3_2 {
    public static final d3_2 c = new d3_2();

    private final Map<Class<?>, k3_2> schemas = new ConcurrentHashMap<>();

    public k3_2 a(Class<?> type) {
        return schemas.computeIfAbsent(type, t -> new k3_2());
    }
}
