package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y1_2;

public final class OptionsMessage extends y1_2 implements x2_2 {
    private static final OptionsMessage defaultInstance;
    private e2_2 items = e3_2.h;
    private e2_2 itemsSnapshot = this.items;

    static {
        OptionsMessage barcodeScanOptions = new OptionsMessage();
        defaultInstance = barcodeScanOptions;
        y1_2.q(OptionsMessage.class, barcodeScanOptions);
    }

    public static OptionsMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object u(y1_2 other, int i) {
        switch (i-1) {
            case 0 :
                return (byte) 1;
            case 2 :
                return new f3_2(defaultInstance, "", new Object[]{"", SubMessage. class, "", SubMessage. class});
            case 3 :
                return new OptionsMessage();
            case 4 :
                return new OptionsBuilder();
            case 5 :
                return defaultInstance;
            default :
                return null;
        }
    }
}
