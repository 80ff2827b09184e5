/*
 * Drives the activity under Robolectric with ShadowAdbd. It covers launching, enabling and
 * disabling wireless ADB from scanned QR payloads reported to a local PcCallbackServer, and the
 * error panel's messages and buttons. Tests feed QR text straight into a ScanListener, drain the
 * main looper, and then read views, toasts, system properties and what the PC server received. The
 * enable and disable flows are awaited with runUntil, which advances the looper in step with real
 * time until the activity finishes.
 */
package com.qualerix.glass.melvitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.os.SystemProperties;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import adbd.ShadowAdbd;

import com.qualerix.glass.melvitra.wirelessadb.AdbAuthorizer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import pc.PcCallbackServer;
import wifi.WifiStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAdbd.class)
public class MelviTraActivityTest {
    /**
     * A 32-digit hexadecimal SID in mixed case. The error test shows that "123" is rejected, and
     * the disable test uses a dashed UUID form instead.
     */
    private static final String SID = "0123456789abcdef0123456789ABCDEF";
    /**
     * JSON fragment spliced into ENABLE payloads. It names a WPA network "Lab" with a
     * nine-character password; the error test swaps in "short" to trigger WIFI_PASSWORD_INVALID.
     */
    private static final String WIFI = ",\"WIFI\":{\"S\":\"Lab\",\"P\":\"password1\",\"T\":\"WPA\"}";

    @After
    public void stopAdbd() {
        // Stops the shadowed adbd after every test, so the next test does not start with it
        // running.
        ShadowAdbd.stop();
    }

    @Test
    public void launchFindsItsViews() {
        MelviTraActivity activity = Robolectric.buildActivity(MelviTraActivity.class).setup().get();
        // Every view the screen uses must be inflated at launch, while both the progress panel and
        // the error panel start hidden.
        for (int id : new int[] {R.id.scan_overlay, R.id.preview_view, R.id.progress_text, R.id.stop_button,
                R.id.error_text, R.id.rescan_button, R.id.close_button}) {
            assertNotNull(activity.findViewById(id));
        }
        assertEquals(View.GONE, activity.findViewById(R.id.progress_panel).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.error_panel).getVisibility());
    }

    @Test
    public void enableJoinsWifiReportsInstallsKeyAndToastsAddress() throws Exception {
        File keys = new File(Files.createTempDirectory("adb").toFile(), "adb_keys");
        try (PcCallbackServer pc = PcCallbackServer.start()) {
            MelviTraActivity activity = launch();
            // Points the ADB keys setting at a temporary file, so the authorizer writes there and
            // the last assertion can read it back.
            Settings.Global.putString(activity.getContentResolver(), AdbAuthorizer.ADB_KEYS_PATH_SETTING, keys.getPath());
            scan(activity, "{\"T\":\"ENABLE_WIRELESS_ADB\",\"U\":\"" + pc.callbackUrl + "\",\"SID\":\"" + SID + "\"" + WIFI + "}");
            // While the join is pending, the progress line names the SSID taken from the payload.
            assertEquals("正在连接 Wi-Fi：Lab", text(activity, R.id.progress_text));
            // Reports the join to "Lab" with the PC's address, which the success toast below then
            // shows.
            WifiStandIn.joined(activity, "Lab", pc.deviceAddress);
            runUntil(activity::isFinishing);
            // The success toast carries the joined address and port 5555.
            assertEquals(activity.getString(R.string.mm_reporter_success, pc.deviceAddress, 5555),
                    ShadowToast.getTextOfLatestToast());
            // The PC's first request reports the READY state and its last is a QUERY_MIRROR_STATUS
            // poll, so the mirror check follows the report.
            assertTrue(pc.received.get(0), pc.received.get(0).contains("\"state\":\"READY\""));
            assertTrue(pc.received.get(pc.received.size() - 1).contains("\"T\":\"QUERY_MIRROR_STATUS\""));
            // The PC's public key has been appended to the keys file, recognisable by its comment.
            assertTrue(Files.readString(keys.toPath()).contains(" pc@melvitra-standin"));
        }
    }

    @Test
    public void disableClearsPortReportsAndToasts() throws Exception {
        // Starts with an active TCP port and a restarted adbd, so wireless ADB is on and the
        // disable flow has a port to clear.
        SystemProperties.set("service.adb.tcp.port", "5555");
        SystemProperties.set("ctl.restart", "adbd");
        try (PcCallbackServer pc = PcCallbackServer.start()) {
            MelviTraActivity activity = launch();
            scan(activity, "{\"T\":\"DISABLE_WIRELESS_ADB\",\"U\":\"" + pc.callbackUrl
                    + "\",\"SID\":\"01234567-89ab-cdef-0123-456789abcdef\"}");
            runUntil(activity::isFinishing);
            assertEquals(activity.getString(R.string.mm_reporter_disabled), ShadowToast.getTextOfLatestToast());
            // Disabling leaves the port property at "-1", not empty.
            assertEquals("-1", SystemProperties.get("service.adb.tcp.port"));
            assertTrue(pc.received.get(0).contains("\"state\":\"DISABLED\""));
        }
    }

    @Test
    public void errorPanelsStopAndClose() {
        MelviTraActivity activity = launch();
        // The security server never answers here: the Camera2 fallback finds no camera and says so.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_panel).getVisibility());
        assertTrue(text(activity, R.id.error_text).startsWith("打开标准相机失败"));
        // Rescan hides the panel, so the checks below each start from a clean screen.
        activity.findViewById(R.id.rescan_button).performClick();
        String url = "\"U\":\"http://10.1.2.3:8080/qualerix/wireless-adb/callback\"";
        String enable = "{\"T\":\"ENABLE_WIRELESS_ADB\"," + url + ",\"SID\":\"" + SID + "\"" + WIFI + "}";
        // Each bad payload gets its own prompt, in rule order: an unknown type, a callback path
        // other than /callback, a short SID, and a Wi-Fi password under eight characters. The last
        // two formatted prompts embed the inner error code.
        assertError(activity, "{\"T\":\"OTHER\"}", activity.getString(R.string.mm_qr_invalid));
        assertError(activity, enable.replace("/callback", "/other"),
                activity.getString(R.string.mm_callback_url_invalid, "CALLBACK_PATH_INVALID"));
        assertError(activity, enable.replace(SID, "123"), activity.getString(R.string.mm_qr_sid_invalid));
        assertError(activity, enable.replace("password1", "short"),
                activity.getString(R.string.mm_wifi_config_invalid, "WIFI_PASSWORD_INVALID"));
        // Revoking CHANGE_WIFI_STATE makes an otherwise valid payload fail. The permission is
        // granted back before the timeout cases that follow.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.CHANGE_WIFI_STATE);
        assertError(activity, enable, activity.getString(2131755206));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CHANGE_WIFI_STATE);

        // The stop button drops the pending Wi-Fi target, so its timeout shows nothing.
        scan(activity, enable);
        activity.findViewById(R.id.stop_button).performClick();
        assertEquals(null, activity.pendingTarget);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(View.GONE, activity.findViewById(R.id.error_panel).getVisibility());

        // Without a stop, the same wait runs out its 30 seconds of looper time and the error text
        // is filled in.
        scan(activity, enable);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(activity.getString(2131755202), text(activity, R.id.error_text));

        // Close finishes the activity straight from the error panel.
        activity.findViewById(R.id.close_button).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Launches the screen as the device does: CHANGE_WIFI_STATE is granted at install. */
    private static MelviTraActivity launch() {
        MelviTraActivity activity = Robolectric.buildActivity(MelviTraActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CHANGE_WIFI_STATE);
        return activity;
    }

    /**
     * Scans one payload and expects the panel to be shown with exactly this message. It then
     * presses rescan and expects the panel hidden again, ready for the next case.
     */
    private static void assertError(MelviTraActivity activity, String qr, String message) {
        scan(activity, qr);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_panel).getVisibility());
        assertEquals(message, text(activity, R.id.error_text));
        activity.findViewById(R.id.rescan_button).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.error_panel).getVisibility());
    }

    private static void scan(MelviTraActivity activity, String qr) {
        // Calls the listener directly, with no camera involved, then idles so the UI updates
        // posted by the scan are applied.
        new MelviTraActivity.ScanListener(activity).onQrCodeScanned(qr);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(MelviTraActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the main looper with its clock in step with real time, as the device would. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Allows up to 1500 steps of 20 ms, about 30 seconds, before failing. Sleeping as well as
        // idling gives work on other threads real time to advance while the looper clock keeps
        // pace.
        for (int step = 0; !done.getAsBoolean(); step++) {
            assertTrue("timed out", step < 1500);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
