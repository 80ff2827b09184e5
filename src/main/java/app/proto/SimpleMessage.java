package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y1_2;

public final class SimpleMessage extends y1_2 implements x2_2 {
    private static final SimpleMessage defaultInstance;

    static {
        SimpleMessage captureRequest = new SimpleMessage();
        defaultInstance = captureRequest;
        y1_2.q(SimpleMessage.class, captureRequest);
    }

    public static SimpleMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object u(y1_2 other, int i) {
        switch (i-1) {
            case 0 :
                return (byte) 1;
            case 2 :
                return new f3_2(defaultInstance, "", null);
            case 3 :
                return new SimpleMessage();
            case 4 :
                return new OptionsBuilder(0);
            case 5 :
                return defaultInstance;
            default :
                return null;
        }
    }
}
