// Stands in for ML Kit's options-to-log converter: the barcode formats of an ML Kit format mask
// (bit 0 CODE_128 ... bit 8 QR_CODE ... bit 12 AZTEC; 0 means all formats).
package barcode;

import com.google.zxing.BarcodeFormat;

import java.util.ArrayList;
import java.util.List;

public final class OptionsLogConverter {
    private static final BarcodeFormat[] FORMAT_BITS = {
            BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODABAR,
            BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.ITF,
            BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.PDF_417,
            BarcodeFormat.AZTEC};

    public static List<BarcodeFormat> convert(int formats) {
        List<BarcodeFormat> result = new ArrayList<>();
        for (int bit = 0; bit < FORMAT_BITS.length; bit++) {
            if (formats == 0 || (formats & (1 << bit)) != 0) {
                result.add(FORMAT_BITS[bit]);
            }
        }
        return result;
    }
}
