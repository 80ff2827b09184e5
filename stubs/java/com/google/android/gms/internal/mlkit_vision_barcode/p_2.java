// Stands in for Guava's ToStringHelper (shaded in ML Kit) under its shrunk name: "Name{v1, v2}"
// from the holders chained after its head; d is the last holder.
package com.google.android.gms.internal.mlkit_vision_barcode;

public final class p_2 {
    private final String className;
    private final o_2 head = new o_2();
    public Object d = head;

    public p_2(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(className).append('{');
        String separator = "";
        for (o_2 holder = head.b; holder != null; holder = holder.b) {
            // Prints values only, where Guava's ToStringHelper also prints a holder's name as
            // name=value.
            sb.append(separator).append(holder.a);
            separator = ", ";
        }
        return sb.append('}').toString();
    }
}
