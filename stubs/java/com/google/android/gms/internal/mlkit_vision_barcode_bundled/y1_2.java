// Stands in for protobuf-lite's generated message base under its shrunk name. A message answers
// u(arg, n) for n = 1 memoized initialized byte, 2 memoize it (arg non-null: initialized),
// 3 its message info f3_2, 4 a new mutable instance, 5 a new builder, 6 its default instance.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public abstract class y1_2<M extends y1_2<M, B>, B extends u1_2> implements x2_2 {
    /** Each message type's static block hands in its default instance; the schema here needs none. */
    public static void q(Class<?> type, y1_2<?, ?> defaultInstance) {
    }

    public abstract Object u(y1_2 arg, int methodToInvoke);

    /** A new builder for this message type. */
    public final u1_2 k() {
        return (u1_2) u(null, 5);
    }

    /** Whether the message is initialized: the memoized answer, else the schema's (memoized when asked). */
    public static boolean s(y1_2<?, ?> message, boolean memoize) {
        byte memoized = (Byte) message.u(null, 1);
        if (memoized != 2) {
            return memoized == 1;
        }
        boolean initialized = d3_2.c.a(message.getClass()).d(message);
        if (memoize) {
            message.u(initialized ? message : null, 2);
        }
        return initialized;
    }
}
