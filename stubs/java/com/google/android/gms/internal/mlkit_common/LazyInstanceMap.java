// Stands in for ML Kit's LazyInstanceMap: get(key) makes the instance for a key once and hands the
// same one out after; kind 2 makes vision-common loggers from their options.
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.na;
import com.google.android.gms.internal.mlkit_vision_common.ta;

import java.util.HashMap;

public final class LazyInstanceMap {
    private final int kind;
    private final HashMap<Object, Object> instances = new HashMap<>();

    public LazyInstanceMap(int kind) {
        this.kind = kind;
    }

    public Object get(Object key) {
        synchronized (instances) {
            Object instance = instances.get(key);
            if (instance == null) {
                // Only kind 2 makes anything and other kinds throw, where ML Kit's LazyInstanceMap
                // calls its subclass's create(key).
                if (kind != 2) {
                    throw new IllegalStateException("No instances of kind " + kind);
                }
                instance = new ta((na) key);
                instances.put(key, instance);
            }
            return instance;
        }
    }
}
