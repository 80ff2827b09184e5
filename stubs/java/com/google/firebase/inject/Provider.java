// Stands in for Firebase components' Provider: hands out a value.
package com.google.firebase.inject;

public interface Provider {
    Object get();
}
