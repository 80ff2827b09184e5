// Stands in for the ML Kit barcode message read as a detection result's code data, under its
// shrunk name; w() is its default instance.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class s0_2 extends y1_2 implements x2_2 {
    private static final s0_2 DEFAULT_INSTANCE;

    static {
        y1_2.q(s0_2.class, DEFAULT_INSTANCE = new s0_2());
    }

    public static s0_2 w() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object u(y1_2 arg, int methodToInvoke) {
        switch (methodToInvoke) {
            case 1:
                // Fixed at 1 (initialized), where generated protobuf code returns its memoized
                // byte, which case 2 sets.
                return (byte) 1;
            case 3:
                return new f3_2(DEFAULT_INSTANCE, "", null);
            case 4:
                return new s0_2();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
