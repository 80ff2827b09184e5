package qrscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import com.qualerix.glass.melvitra.MelviTraActivity;
import com.qualerix.glass.melvitra.R;
import com.qualerix.security.glass3.sdk.base.data.media.CameraShareConfig;
import com.qualerix.security.system.server.SecurityServerStandIn;
import com.qualerix.security.system.server.media.MediaServerStandIn;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;

/** The scanner as the activity runs it, on the security and media server stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class QrScanFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MelviTraActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private MelviTraActivity launch() {
        controller = Robolectric.buildActivity(MelviTraActivity.class).setup();
        return controller.get();
    }

    /** Runs the main looper, advancing its clock, until the condition holds (10 s of real time at most). */
    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static String errorText(MelviTraActivity activity) {
        return activity.findViewById(R.id.error_panel).getVisibility() == View.VISIBLE
                ? ((TextView) activity.findViewById(R.id.error_text)).getText().toString() : null;
    }

    @Test
    public void qrCodeOnTheSharedCameraReachesTheActivity() throws Exception {
        SecurityServerStandIn.install(app);
        MediaServerStandIn media = new MediaServerStandIn("HELLO-MELVITRA");
        // Seen as another process's binder: no local interface, so the calls go through Proxy2.
        SecurityServerStandIn.mediaServer = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return media.transact(code, data, reply, flags);
            }
        };
        MelviTraActivity activity = launch();
        runUntil(() -> errorText(activity) != null);
        // Not a wireless ADB code: the activity got the text and rejects it.
        assertEquals(activity.getString(R.string.mm_qr_invalid), errorText(activity));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("扫描到二维码: HELLO-MELVITRA")));
        LocalQrScanner scanner = activity.qrScanner;
        assertTrue(scanner.glassCameraEnabled);
        assertNull(scanner.camera2Helper);
        assertEquals(new CameraShareConfig(1536, 2048, 15, false, 2, true), media.config);
    }

    @Test
    public void mediaServiceNotAvailableIsRetriedEightTimesThenCamera2RunsAndReportsErrors() throws Exception {
        SecurityServerStandIn.install(app);
        MediaServerStandIn media = new MediaServerStandIn("unused");
        media.unavailableAnswers = 100;
        SecurityServerStandIn.mediaServer = media;
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(back).set(CameraCharacteristics.SENSOR_ORIENTATION, 100);
        shadowOf(back).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        shadowOf(back).set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f);
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", front);
        shadowOf(cameras).addCamera("1", back);

        MelviTraActivity activity = launch();
        runUntil(() -> activity.qrScanner != null && activity.qrScanner.cameraShareRetries == 8);
        assertNull(activity.qrScanner.camera2Helper);
        runUntil(() -> activity.qrScanner.camera2Helper != null
                && activity.qrScanner.camera2Helper.captureSession != null);
        LocalQrScanner scanner = activity.qrScanner;
        // 1 start and 8 retries, then one fallback.
        assertEquals(91, media.unavailableAnswers);
        assertFalse(scanner.glassCameraEnabled);
        assertNotNull(scanner.camera2Helper.cameraDevice);
        assertEquals("1", scanner.camera2Helper.cameraDevice.getId());
        // Zoom 2 (no property) on a 4000x3000 sensor, and the sensor's 100 degrees as a quarter turn.
        assertEquals(new Rect(1000, 750, 3000, 2250), scanner.camera2Helper.cropRegion);
        runUntil(() -> scanner.rotation == 90);
        assertNull(errorText(activity));

        // A camera error reaches the error panel.
        shadowOf(cameras).triggerDisconnect();
        runUntil(() -> errorText(activity) != null);
        assertEquals("标准相机连接已断开", errorText(activity));
        assertNull(scanner.camera2Helper.cameraDevice);
    }
}
