// Stands in for Guava's Strings.lenientFormat (shaded in ML Kit) under its shrunk name: each "%s"
// takes the next argument; arguments left over are appended in square brackets.
package com.google.android.gms.internal.mlkit_vision_barcode;

public final class s_2 {
    public static String a(String template, Object... args) {
        StringBuilder sb = new StringBuilder();
        int start = 0;
        int i = 0;
        for (int at; i < args.length && (at = template.indexOf("%s", start)) >= 0; i++) {
            // A toString that throws escapes here, where Guava's lenientFormat prints a
            // placeholder for it instead.
            sb.append(template, start, at).append(args[i]);
            start = at + 2;
        }
        sb.append(template.substring(start));
        if (i < args.length) {
            sb.append(" [").append(args[i++]);
            while (i < args.length) {
                sb.append(", ").append(args[i++]);
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
