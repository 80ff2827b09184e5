// Stands in for ML Kit's barcode scanner task: decodes the luma plane of NV21 images with zxing for
// the formats of its config; released through ActionRunnable's release branch when the last client
// closes.
package barcode;

import com.google.android.gms.common.internal.LibraryVersion;
import com.google.android.gms.internal.mlkit_vision_barcode.pi;
import com.google.mlkit.common.sdkinternal.i_2;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class BarcodeScannerTask extends i_2 {
    public static volatile boolean released;
    public final int config;
    // zxing decodes on the device, as ML Kit's bundled (thick) model does.
    public final boolean thickModel = true;
    public final pi eventLogger = new pi(LibraryVersion.getInstance().getVersion("barcode-scanning"));
    public final Detector detector;

    public BarcodeScannerTask(int config) {
        this.config = config;
        this.detector = new Detector(config);
    }

    public synchronized List<String> detect(InputImage image) {
        c.set(true);
        // The buffer is read as upright NV21 whatever the image's format or rotation; ML Kit
        // applies the rotation, and a bitmap-based image has no byte buffer.
        return detector.detect(image.getByteBuffer(), image.getWidth(), image.getHeight());
    }

    public static final class Detector {
        private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        private final Map<DecodeHintType, Object> uprightHints = new EnumMap<>(DecodeHintType.class);
        private MultiFormatReader reader;

        Detector(int config) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, OptionsLogConverter.convert(config));
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            uprightHints.putAll(hints);
            uprightHints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        }

        List<String> detect(ByteBuffer nv21, int width, int height) {
            if (reader == null) {
                reader = new MultiFormatReader();
            }
            // The first width * height bytes of NV21 are the luma plane.
            byte[] luma = new byte[width * height];
            ByteBuffer frame = nv21.duplicate();
            frame.rewind();
            frame.get(luma);
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(luma, width, height, 0, 0, width, height, false)));
            List<String> values = new ArrayList<>();
            try {
                for (Result result : new GenericMultipleBarcodeReader(reader).decodeMultiple(bitmap, hints)) {
                    values.add(result.getText());
                }
            } catch (NotFoundException e) {
                // Nothing found by the detector; tried again below as an upright code.
            } finally {
                reader.reset();
            }
            if (values.isEmpty()) {
                // zxing's detector misses some clear codes that ML Kit reads; try the frame once as
                // an upright code before reporting none.
                try {
                    values.add(reader.decode(bitmap, uprightHints).getText());
                } catch (ReaderException e) {
                    // No barcode in this frame: an empty list, as ML Kit gives.
                } finally {
                    reader.reset();
                }
            }
            return values;
        }

        public void release() {
            reader = null;
        }
    }
}
