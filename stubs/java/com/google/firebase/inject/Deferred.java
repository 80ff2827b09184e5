// Stands in for Firebase components' Deferred: its DeferredHandler is told once the provider is
// available.
package com.google.firebase.inject;

public interface Deferred {
    interface DeferredHandler {
    }
}
