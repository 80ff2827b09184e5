/*
 * Message type whose class initializer creates a single default instance and passes it with the
 * class to y1_2.q. The method u answers numbered requests with the byte 1, an f3_2 over the
 * default instance, a fresh instance, an anonymous u1_2 over the default, or the default itself.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y1_2;

/** The message type of both repeated fields of an OptionsMessage. */
public final class SubMessage extends y1_2 implements x2_2 {
    private static final SubMessage defaultInstance;

    static {
        SubMessage subMessage = new SubMessage();
        defaultInstance = subMessage;
        y1_2.q(SubMessage.class, subMessage);
    }

    @Override
    public final Object u(y1_2 other, int i) {
        // The cases are offset by one, so request 4 hits case 3 and gives a new SubMessage;
        // request 2 and anything above 6 give null.
        switch (i-1) {
            case 0 :
                return (byte) 1;
            case 2 :
                return new f3_2(defaultInstance, "", null);
            case 3 :
                return new SubMessage();
            case 4 :
                return new u1_2(defaultInstance) { };
            case 5 :
                return defaultInstance;
            default :
                return null;
        }
    }
}
