package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y1_2;

public final class EmptyMessage extends y1_2 implements x2_2 {
    private static final EmptyMessage defaultInstance;

    static {
        EmptyMessage barcodePoint = new EmptyMessage();
        defaultInstance = barcodePoint;
        y1_2.q(EmptyMessage.class, barcodePoint);
    }

    public static EmptyMessage getDefaultInstance() {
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
                return new EmptyMessage();
            case 4 :
                return new l_2((k_2) null);
            case 5 :
                return defaultInstance;
            default :
                return null;
        }
    }
}
