// Stands in for Play services' Preconditions under its shrunk name: checkArgument a,
// checkNotNull e, checkState h.
package com.google.android.gms.common.internal;

public final class l_2 {
    public static void a(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static <T> T e(T reference) {
        if (reference == null) {
            throw new NullPointerException("a required value is null");
        }
        return reference;
    }

    public static void h(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
