/*
 * Tests the frame arithmetic of LocalQrScanner and Camera2FrameSource without a camera. This
 * covers NV21 square cropping, rotation rounding, parsing the zoom property, choosing a preview
 * size, the digital-zoom crop rectangle, copying YUV_420_888 planes into NV21, and throttling in
 * onFrame. The scanner is built with null collaborators, and the throttling test assigns
 * cameraHandler and barcodeScanner directly. FakeImage and FakePlane expose byte arrays as image
 * planes with chosen strides, so imageToNv21 can be checked byte by byte.
 */
package qrscan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import com.google.mlkit.vision.barcode.internal.zzh;
import com.qualerix.glass.melvitra.MelviTraActivity;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

@RunWith(RobolectricTestRunner.class)
public class LocalQrScannerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LocalQrScanner scanner = new LocalQrScanner(app, null, null, (MelviTraActivity.ScanListener) null, true);

    @Test
    public void cropToSquareKeepsTheCentredSquareOfBothPlanes() {
        // A 1536x2048 NV21 frame holds 1536*2048 luma bytes followed by half as many interleaved
        // chroma bytes. The fill mixes the index with the row number so the checked positions hold
        // distinguishable values.
        byte[] frame = new byte[1536 * 2048 * 3 / 2];
        for (int i = 0; i < frame.length; i++) {
            frame[i] = (byte) (i * 31 + i / 1536);
        }
        // The result is a 1024x1024 square centred in the frame, at column (1536-1024)/2 = 256 and
        // row (2048-1024)/2 = 512. frameWidth and frameHeight are updated to describe the returned
        // buffer.
        byte[] crop = scanner.cropToSquare(frame, 1536, 2048);
        assertEquals(1024 * 1024 * 3 / 2, crop.length);
        assertEquals(1024, scanner.frameWidth);
        assertEquals(1024, scanner.frameHeight);
        // Luma row 0 starts at (512, 256); chroma row 0 at chroma row 256, same left edge.
        assertEquals(frame[512 * 1536 + 256], crop[0]);
        assertEquals(frame[1535 * 1536 + 1279], crop[1023 * 1024 + 1023]);
        // Chroma starts at offset 1536*2048, and each chroma row is 1536 bytes wide. The square's
        // chroma rows therefore run from 256 to 767 (half of 512 to 1535), at byte columns 256 to
        // 1279.
        assertEquals(frame[1536 * 2048 + 256 * 1536 + 256], crop[1024 * 1024]);
        assertEquals(frame[1536 * 2048 + 767 * 1536 + 1279], crop[crop.length - 1]);

        // A short buffer comes back as it is, described by its own size.
        byte[] shortFrame = new byte[10];
        // 10 bytes is fewer than 640*480*3/2, so the same array comes back, and the size fields
        // are set to 640x480.
        assertSame(shortFrame, scanner.cropToSquare(shortFrame, 640, 480));
        assertEquals(640, scanner.frameWidth);
        // An odd short side gives an even square at even offsets: 5x3 keeps the top-left 2x2.
        byte[] small = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 20, 21, 22, 23, 24, 30, 31};
        // The 5x3 input has 15 luma bytes (0 to 14), then chroma rows 5 bytes wide. Rows 0 and 1
        // at columns 0 and 1 give 0, 1, 5, 6, and the first chroma row gives the pair 20, 21.
        assertArrayEquals(new byte[] {0, 1, 5, 6, 20, 21}, scanner.cropToSquare(small, 5, 3));
        assertEquals(2, scanner.frameHeight);
    }

    @Test
    public void normalizeRotationRoundsToAQuarterTurn() {
        // -90 wraps to 270. 45 lies halfway and rounds up to 90, and 315 rounds to 360, which
        // wraps to 0.
        int[][] cases = {{-90, 270}, {45, 90}, {315, 0}};
        for (int[] c : cases) {
            assertEquals("rotation " + c[0], c[1], LocalQrScanner.normalizeRotation(c[0]));
        }
    }

    @Test
    public void getZoomLevelClampsTheSystemProperty() {
        // An empty or unparseable value falls back to 2. 0 is raised to 1, 12 is capped at 8, and
        // surrounding spaces are trimmed, so results stay within 1 to 8.
        String[][] cases = {{"", "2"}, {"0", "1"}, {"12", "8"}, {" 3 ", "3"}, {"x2", "2"}};
        for (String[] c : cases) {
            ShadowSystemProperties.override("persist.scan.zoom.level", c[0]);
            assertEquals("zoom " + c[0], Integer.parseInt(c[1]), LocalQrScanner.getZoomLevel());
        }
    }

    @Test
    public void selectPreviewSizePrefersFullHdThenTheNearestSize() {
        // Among 1280x720, 2048x1152 and 640x480, the size nearest full HD is picked. An exact
        // 1920x1080 beats 1920x1088. With no stream configuration at all, 1920x1080 is the
        // default.
        assertEquals(new Size(2048, 1152), Camera2FrameSource.selectPreviewSize(characteristics(
                new Size(1280, 720), new Size(2048, 1152), new Size(640, 480))));
        assertEquals(new Size(1920, 1080), Camera2FrameSource.selectPreviewSize(characteristics(
                new Size(1920, 1088), new Size(1920, 1080))));
        assertEquals(new Size(1920, 1080), Camera2FrameSource.selectPreviewSize(
                ShadowCameraCharacteristics.newCameraCharacteristics()));
    }

    /**
     * Builds characteristics whose stream configuration map lists the given sizes as YUV_420_888
     * outputs, the format selectPreviewSize is asked about.
     */
    private static CameraCharacteristics characteristics(Size... sizes) {
        StreamConfigurationMapBuilder builder = StreamConfigurationMapBuilder.newBuilder();
        for (Size size : sizes) {
            builder.addOutputSize(ImageFormat.YUV_420_888, size);
        }
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, builder.build());
        return characteristics;
    }

    @Test
    public void updateCropRegionCentresTheZoomedCrop() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f);
        // The device maximum caps the ratio.
        Camera2FrameSource source = new Camera2FrameSource(app, null, 8);
        // Zoom 8 is capped at the device's 4, so the crop is 4000/4 = 1000 by 3000/4 = 750.
        // Centred, that gives left (4000-1000)/2 = 1500 and top (3000-750)/2 = 1125. With a
        // maximum of 1, the ratio becomes 1 and no crop region is set.
        source.updateCropRegion(characteristics);
        assertEquals(new Rect(1500, 1125, 2500, 1875), source.cropRegion);
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 1f);
        source.updateCropRegion(characteristics);
        assertNull(source.cropRegion);
        assertEquals(1f, source.zoomRatio, 0f);
    }

    @Test
    public void imageToNv21ReadsTheCropThroughStrides() {
        // 6x4 luma with row stride 8; chroma 3x2 per plane with row stride 8 and pixel stride 2.
        byte[] y = new byte[8 * 4];
        byte[] u = new byte[8 * 2];
        byte[] v = new byte[8 * 2];
        for (int i = 0; i < y.length; i++) {
            y[i] = (byte) i;
        }
        for (int i = 0; i < u.length; i++) {
            u[i] = (byte) (100 + i);
            v[i] = (byte) (-100 - i);
        }
        Image image = new FakeImage(new FakePlane(y, 8, 1), new FakePlane(u, 8, 2), new FakePlane(v, 8, 2));
        // The crop (2,2)-(6,4) reads luma rows 2 and 3 at columns 2 to 5, offsets 18 to 21 and 26
        // to 29. Chroma row 1 at chroma columns 1 and 2 sits at 8 + 1*2 = 10 and 8 + 2*2 = 12.
        // Each pair is written V first, as NV21 requires: -110, 110, -112, 112. An image with no
        // planes gives null.
        byte[] nv21 = Camera2FrameSource.imageToNv21(image, new Rect(2, 2, 6, 4), 4, 2);
        assertArrayEquals(new byte[] {18, 19, 20, 21, 26, 27, 28, 29, -110, 110, -112, 112}, nv21);
        assertNull(Camera2FrameSource.imageToNv21(new FakeImage(), new Rect(0, 0, 2, 2), 2, 2));
    }

    @Test
    public void onFrameSubmitsOneDecodeAtMostEvery400Ms() {
        // Posting to the main looper lets the test choose when the decode completes, by idling
        // that looper.
        scanner.cameraHandler = new Handler(Looper.getMainLooper());
        scanner.barcodeScanner = new zzh(256);
        byte[] frame = new byte[64 * 64 * 3 / 2];
        // The first frame takes the processing slot and stamps lastFrameTime.
        scanner.onFrame(frame, 64, 64);
        assertTrue(scanner.processing.get());
        long first = scanner.lastFrameTime;
        // Busy: a frame 400 ms later is still dropped, and does not take the slot's time.
        scanner.lastFrameTime -= 400;
        scanner.onFrame(frame, 64, 64);
        assertEquals(first - 400, scanner.lastFrameTime);
        // The decode (no code in a blank frame) completes on the main thread and frees the slot.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(scanner.processing.get());
        // With the slot free but lastFrameTime set to now, the next frame falls inside the 400 ms
        // window and is skipped. Moving the time back 400 ms lets the following frame start a
        // decode.
        scanner.lastFrameTime = System.currentTimeMillis();
        scanner.onFrame(frame, 64, 64);
        assertFalse("within 400 ms", scanner.processing.get());
        scanner.lastFrameTime -= 400;
        scanner.onFrame(frame, 64, 64);
        assertTrue(scanner.processing.get());
        scanner.barcodeScanner.close();
    }

    /**
     * Reports a fixed 6x4 YUV_420_888 image and returns whatever planes it was given. With none
     * given, getPlanes is an empty array, which makes imageToNv21 return null.
     */
    private static final class FakeImage extends Image {
        private final Plane[] planes;

        FakeImage(Plane... planes) {
            this.planes = planes;
        }

        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        @Override public int getWidth() { return 6; }
        @Override public int getHeight() { return 4; }
        @Override public long getTimestamp() { return 0; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public Plane[] getPlanes() { return planes; }
        @Override public void close() { }
    }

    /**
     * The row and pixel strides differ from the image width, so the expected bytes only come out
     * if imageToNv21 addresses each plane through getRowStride and getPixelStride.
     */
    private static final class FakePlane extends Image.Plane {
        private final ByteBuffer buffer;
        private final int rowStride;
        private final int pixelStride;

        FakePlane(byte[] data, int rowStride, int pixelStride) {
            this.buffer = ByteBuffer.wrap(data);
            this.rowStride = rowStride;
            this.pixelStride = pixelStride;
        }

        @Override public int getRowStride() { return rowStride; }
        @Override public int getPixelStride() { return pixelStride; }
        @Override public ByteBuffer getBuffer() { return buffer; }
    }
}
