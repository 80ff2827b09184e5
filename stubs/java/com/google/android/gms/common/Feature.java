// Stands in for Play services' Feature: a named API feature and its version.
package com.google.android.gms.common;

public final class Feature {
    /**
     * Drops name and version, where Play services' Feature keeps both.
     */
    public Feature(String name, long version) {
    }
}
