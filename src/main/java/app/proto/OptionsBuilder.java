package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x2_2;

import barcode.model.BarcodeLabel;
import barcode.model.BarcodeScanOptions;
import barcode.model.ImageDefault;
import barcode.model.NetworkMessage;
import barcode.model.TextDefault;

public final class OptionsBuilder extends u1_2 implements x2_2 {
    public OptionsBuilder() {
        super(OptionsMessage.getDefaultInstance());
    }

    public OptionsBuilder(int i) {
        super(SimpleMessage.getDefaultInstance());
    }

    public OptionsBuilder(int i, int i2) {
        super(i != 3 ? i != 4 ? i != 5 ? i != 6 ? BarcodeLabel.getDefaultInstance() : TextDefault.getDefaultInstance() : ImageDefault.getDefaultInstance() : NetworkMessage.getDefaultInstance() : BarcodeScanOptions.getDefaultInstance());
    }
}
