// Stands in for Play services' LibraryVersion under its shrunk name: c.a(library) reads the version
// from the "<library>.properties" resource, "UNKNOWN" when it has none.
package com.google.android.gms.common.internal;

import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public final class j_2 {
    public static final j_2 c = new j_2();

    private final ConcurrentHashMap<String, String> versions = new ConcurrentHashMap<>();

    public String a(String library) {
        return versions.computeIfAbsent(library, name -> {
            Properties properties = new Properties();
            try (InputStream in = j_2.class.getResourceAsStream("/" + name + ".properties")) {
                if (in != null) {
                    properties.load(in);
                }
            } catch (java.io.IOException ignored) {
            }
            return properties.getProperty("version", "UNKNOWN");
        });
    }
}
