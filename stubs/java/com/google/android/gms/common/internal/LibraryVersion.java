// Stands in for Play services' LibraryVersion: getVersion(library) reads the version from the
// "<library>.properties" resource, "UNKNOWN" when it has none.
package com.google.android.gms.common.internal;

import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public final class LibraryVersion {
    private static final LibraryVersion INSTANCE = new LibraryVersion();

    private final ConcurrentHashMap<String, String> versions = new ConcurrentHashMap<>();

    public static LibraryVersion getInstance() {
        return INSTANCE;
    }

    public String getVersion(String library) {
        // An empty name is not rejected here, where Play services' LibraryVersion rejects it with
        // checkNotEmpty.
        return versions.computeIfAbsent(library, name -> {
            Properties properties = new Properties();
            try (InputStream in = LibraryVersion.class.getResourceAsStream("/" + name + ".properties")) {
                if (in != null) {
                    properties.load(in);
                }
            } catch (java.io.IOException ignored) {
            }
            return properties.getProperty("version", "UNKNOWN");
        });
    }
}
