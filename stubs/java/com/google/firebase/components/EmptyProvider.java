// Stands in for Firebase components' empty provider: the placeholder that provides nothing.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class EmptyProvider implements Provider {
    public static final EmptyProvider INSTANCE = new EmptyProvider();

    @Override
    public Object get() {
        return null;
    }
}
