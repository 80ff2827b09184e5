/*
 * Covers what follows an enable attempt. That includes the reporter's POST to the PC callback and
 * its error codes, MirrorStatusWaiter's outcomes, AdbAuthorizer's key checks, and how
 * WirelessAdbStatusToast picks one message from the combined results. The PC side is played by JDK
 * HttpServer instances bound to a free loopback port. closedPortUrl supplies a URL where nothing
 * listens.
 */
package com.qualerix.glass.melvitra.wirelessadb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.widget.TextView;

import app.melvitra.ui.WirelessAdbListener;
import app.melvitra.ui.WirelessAdbStatusToast;
import app.wifi.WirelessAdbConfig;

import com.google.gson.Gson;
import com.qualerix.glass.melvitra.MelviTraActivity;
import com.qualerix.glass.melvitra.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pc.PcCallbackServer;

@RunWith(RobolectricTestRunner.class)
public class WirelessAdbOutcomeTest {
    private static final String PATH = "/qualerix/wireless-adb/callback";
    /**
     * Each test builds a fresh activity, used as the context, for its string resources and for
     * callbackErrorText.
     */
    private final MelviTraActivity activity = Robolectric.buildActivity(MelviTraActivity.class).setup().get();
    private final WirelessAdbConfig config = new Gson().fromJson("{\"SID\":\"s1\"}", WirelessAdbConfig.class);

    private static WirelessAdbController.WirelessAdbResult result(String state, String errorCode) {
        return new WirelessAdbController.WirelessAdbResult(
                "ENABLE", "s1", state, "serial", "10.9.8.7", true, true, errorCode, "why");
    }

    private String waitFor(WirelessAdbReporter reporter, WirelessAdbController.WirelessAdbResult state) {
        // Wraps the reporter and result in a WirelessAdbListener, waits for SID "s1" and keeps
        // only the final state string.
        return new MirrorStatusWaiter(new WirelessAdbListener(activity, reporter, config, state)).awaitRunning("s1").state;
    }

    @Test
    public void waiterEndsRunningFailedOrTimeout() throws Exception {
        List<String> received = new ArrayList<>();
        // serve appends each request body to received in arrival order, so index 0 is the report
        // and index 1 is the first status query.
        HttpServer pc = PcCallbackServer.serve(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), received::add);
        try {
            WirelessAdbReporter reporter = new WirelessAdbReporter("http://localhost:" + pc.getAddress().getPort() + PATH);
            WirelessAdbController.WirelessAdbResult ready = result("READY", "");
            assertTrue(reporter.report(activity, ready).delivered);
            assertEquals("RUNNING", waitFor(reporter, ready));
            // The status query carries only the type and the SID.
            assertEquals("{\"T\":\"QUERY_MIRROR_STATUS\",\"SID\":\"s1\"}", received.get(1));

            assertTrue(reporter.report(activity, result("FAILED", "ADB_PORT_ENABLE_FAILED")).delivered);
            // After a FAILED report reaches the same server, the next wait ends FAILED, even
            // though the listener is still handed the READY result.
            assertEquals("FAILED", waitFor(reporter, ready));
        } finally {
            pc.stop(0);
        }
        // With nothing listening on the port, the waiter gives up with TIMEOUT.
        assertEquals("TIMEOUT", waitFor(new WirelessAdbReporter(closedPortUrl()), result("READY", "")));
    }

    @Test
    public void reporterErrorCodesBecomePrompts() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
        HttpServer pc = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pc.createContext("/error", exchange -> {
            // A length of -1 sends the 500 status with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        pc.createContext(PATH, exchange -> {
            // A 200 reply whose body is [] is still rejected, as CALLBACK_RESPONSE_INVALID.
            byte[] body = "[]".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        pc.start();
        try {
            String base = "http://localhost:" + pc.getAddress().getPort();
            assertEquals("CALLBACK_HTTP_ERROR", reportError(base + "/error"));
            assertEquals("CALLBACK_RESPONSE_INVALID", reportError(base + PATH));
        } finally {
            pc.stop(0);
        }
        assertEquals("CALLBACK_UNREACHABLE", reportError(closedPortUrl()));
        // callbackErrorText wraps the inner message in an outer string chosen by the flag: false
        // selects the disabled form and true the enabled form.
        assertEquals(activity.getString(R.string.mm_callback_failed_disabled,
                activity.getString(R.string.mm_callback_unreachable)),
                activity.callbackErrorText("CALLBACK_UNREACHABLE", false));
        assertEquals(activity.getString(R.string.mm_callback_failed_enabled,
                activity.getString(R.string.mm_callback_http_error)),
                activity.callbackErrorText("CALLBACK_HTTP_ERROR", true));
    }

    private String reportError(String url) {
        // Reports a READY result to the given URL, asserts that it was not delivered and returns
        // the error code.
        WirelessAdbReporter.ReportResult report = new WirelessAdbReporter(url).report(activity, result("READY", ""));
        assertFalse(report.delivered);
        return report.errorCode;
    }

    @Test
    public void authorizerChecksKeyAddsItOnce() throws Exception {
        File keys = new File(Files.createTempDirectory("adb").toFile(), "adb_keys");
        Settings.Global.putString(activity.getContentResolver(), AdbAuthorizer.ADB_KEYS_PATH_SETTING, keys.getPath());
        String key = PcCallbackServer.newAdbPublicKey();
        AdbAuthorizer authorizer = new AdbAuthorizer();
        // A key cut before its first space has no comment and is rejected, as is a short key body
        // that does have one.
        assertEquals("INVALID_ADB_PUBLIC_KEY", authorizer.authorize(activity, key.substring(0, key.indexOf(' '))).errorCode);
        assertEquals("INVALID_ADB_PUBLIC_KEY", authorizer.authorize(activity, "QUJD pc@host").errorCode);
        // The first call writes the key and is delivered. The second finds it already present:
        // connected is true, delivered is false, and the file still has one line.
        assertTrue(authorizer.authorize(activity, key).delivered);
        AdbAuthorizer.AuthResult again = authorizer.authorize(activity, key);
        assertTrue(again.connected && !again.delivered);
        assertEquals(1, Files.readAllLines(keys.toPath()).size());
        // The keys file now exists, so a path beneath it cannot be created and authorization fails
        // with ADB_AUTH_FAILED.
        Settings.Global.putString(activity.getContentResolver(), AdbAuthorizer.ADB_KEYS_PATH_SETTING, keys.getPath() + "/no/dir");
        assertEquals("ADB_AUTH_FAILED", authorizer.authorize(activity, key).errorCode);
    }

    private String toast(WirelessAdbController.WirelessAdbResult state, WirelessAdbReporter.ReportResult info,
                         AdbAuthorizer.AuthResult auth) {
        // Runs the toast without a mirror status and returns the latest toast text.
        new WirelessAdbStatusToast(activity, state, info, auth, null).run();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void toastTakesTheFirstFailingCheck() {
        WirelessAdbController.WirelessAdbResult ready = result("READY", "");
        // lost is an undelivered report with CALLBACK_TIMEOUT. noAck and ok are both delivered
        // with key "k" and differ only in the fourth flag.
        WirelessAdbReporter.ReportResult lost = new WirelessAdbReporter.ReportResult(false, "CALLBACK_TIMEOUT", false, false, "");
        WirelessAdbReporter.ReportResult noAck = new WirelessAdbReporter.ReportResult(true, "", false, false, "k");
        WirelessAdbReporter.ReportResult ok = new WirelessAdbReporter.ReportResult(true, "", false, true, "k");
        AdbAuthorizer.AuthResult badKey = new AdbAuthorizer.AuthResult(false, false, "INVALID_ADB_PUBLIC_KEY");
        AdbAuthorizer.AuthResult known = new AdbAuthorizer.AuthResult(false, true, "");
        // The checks below apply in priority order. A true third flag gives the already-mirroring
        // message even over a lost callback and a bad key. Next, a lost callback gives its
        // enabled-form error. A bad key after delivery gives the key prompt, and a missing ack
        // gives the unsupported prompt. Success shows the address and port 5555.
        assertEquals(activity.getString(R.string.mm_reporter_already_mirroring),
                toast(ready, new WirelessAdbReporter.ReportResult(false, "CALLBACK_TIMEOUT", true, false, ""), badKey));
        assertEquals(activity.callbackErrorText("CALLBACK_TIMEOUT", true), toast(ready, lost, badKey));
        assertEquals(activity.getString(R.string.mm_adb_auth_invalid_public_key), toast(ready, noAck, badKey));
        assertEquals(activity.getString(R.string.mm_reporter_mirror_ack_unsupported), toast(ready, noAck, known));
        assertEquals(activity.getString(R.string.mm_reporter_success, "10.9.8.7", 5555), toast(ready, ok, null));
        // A DISABLED state picks the disabled form of the callback error, and FAILED states split
        // between WIFI_ENDPOINT_UNSTABLE and the generic failure that embeds the message "why".
        assertEquals(activity.callbackErrorText("CALLBACK_TIMEOUT", false), toast(result("DISABLED", ""), lost, null));
        assertEquals(activity.getString(R.string.mm_reporter_endpoint_unstable),
                toast(result("FAILED", "WIFI_ENDPOINT_UNSTABLE"), ok, null));
        assertEquals(activity.getString(R.string.mm_reporter_enable_failed, "why"),
                toast(result("FAILED", "OTHER"), ok, null));

        // With a TIMEOUT mirror status, the prompt is read from the activity's error text rather
        // than from a toast.
        new WirelessAdbStatusToast(activity, ready, ok, null, new MirrorStatusWaiter.MirrorStatus("TIMEOUT")).run();
        assertEquals(activity.getString(R.string.mm_reporter_timeout_prompt),
                ((TextView) activity.findViewById(R.id.error_text)).getText().toString());
    }

    private static String closedPortUrl() throws Exception {
        // The socket closes as the method returns, leaving a port that was just free and now has
        // no listener.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return "http://localhost:" + socket.getLocalPort() + PATH;
        }
    }
}
