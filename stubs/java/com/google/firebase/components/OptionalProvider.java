// Stands in for Firebase components' OptionalProvider: the empty placeholder until provided, with
// the handler waiting for it.
package com.google.firebase.components;

import com.google.firebase.inject.Deferred.DeferredHandler;
import com.google.firebase.inject.Provider;

public final class OptionalProvider {
    public volatile Provider delegate = EmptyProvider.INSTANCE;
    public DeferredHandler handler;

    public OptionalProvider(DeferredHandler handler) {
        this.handler = handler;
    }
}
