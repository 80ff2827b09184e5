/*
 * Lazily builds one value per holder with double-checked locking; create() runs once unless it
 * returns null.
 */
package com.qualerix.utils;

import androidx.annotation.Keep;

@Keep
public abstract class RKSingleton<T> {
    volatile T obj;

    public abstract T create();

    public T get() {
        if(obj == null) {
            synchronized (this) {
                if(obj == null) {
                    obj = create();
                }
            }
        }
        return obj;
    }
}
