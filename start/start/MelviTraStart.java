package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import adbd.ShadowAdbd;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualerix.glass.melvitra.MelviTraActivity;
import com.qualerix.glass.melvitra.R;
import com.qualerix.glass.melvitra.wirelessadb.AdbAuthorizer;
import com.qualerix.security.system.server.SecurityServerStandIn;
import com.qualerix.security.system.server.media.MediaServerStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import kotlin.reflect.SdkLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import pc.PcCallbackServer;
import wifi.WifiStandIn;

/**
 * The start: plays the host's part for MelviTraActivity under Robolectric. It wires in the
 * security server with its media-server camera (showing a QR code made from the payload file given
 * as -Dpayload), adbd, the Wi-Fi stack and the PC callback server (in its own network namespace),
 * launches the screen, runs its main looper until it closes, and prints what a user would see.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAdbd.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MelviTraStart {
    /** The SDK logger's print tag before initLogger sets the app's own. */
    private static final String SDK_TAG = SdkLogger.printTag;

    @Test
    public void run() throws Exception {
        String payload = Files.readString(new File(System.getProperty("payload", "start/enable.json")).toPath(),
                StandardCharsets.UTF_8).trim();
        JsonObject qr = JsonParser.parseString(payload).getAsJsonObject();
        Application app = RuntimeEnvironment.getApplication();
        SecurityServerStandIn server = SecurityServerStandIn.install(app);
        SecurityServerStandIn.mediaServer = new MediaServerStandIn(payload);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.CHANGE_WIFI_STATE);
        File keys = new File(Files.createTempDirectory("adb").toFile(), "adb_keys");
        Settings.Global.putString(app.getContentResolver(), AdbAuthorizer.ADB_KEYS_PATH_SETTING, keys.getPath());
        try (PcCallbackServer pc = PcCallbackServer.start(qr.get("U").getAsString())) {
            System.out.println("PC callback server: " + pc.callbackUrl + " (glasses' Wi-Fi address " + pc.deviceAddress + ")");
            MelviTraActivity activity = Robolectric.buildActivity(MelviTraActivity.class).setup().get();
            String shown = "";
            int toasts = 0;
            int logged = 0;
            boolean captured = false;
            boolean registered = false;
            boolean joined = false;
            long deadline = System.currentTimeMillis() + Duration.ofMinutes(2).toMillis();
            while (!activity.isFinishing() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                String now = panel(activity, R.id.progress_panel, R.id.progress_text, "progress")
                        + panel(activity, R.id.error_panel, R.id.error_text, "error");
                logged = printLog(logged);
                if (!registered && server.scanCallback != null) {
                    registered = true;
                    System.out.println("[security server] scan callback registered; services asked for: " + server.queries);
                }
                if (!now.equals(shown)) {
                    shown = now;
                    System.out.print(now);
                    if (!now.isEmpty()) {
                        screenshot(activity);
                        captured = true;
                    }
                }
                if (ShadowToast.shownToastCount() > toasts) {
                    toasts = ShadowToast.shownToastCount();
                    System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
                }
                if (!joined && activity.pendingTarget != null) {
                    joined = true;
                    WifiStandIn.joined(app, activity.pendingTarget.ssid, pc.deviceAddress);
                    System.out.println("[wifi] joined " + activity.pendingTarget.ssid + " as " + pc.deviceAddress);
                }
            }
            System.out.println(activity.isFinishing() ? "Screen closed." : "Time limit reached; screen still open.");
            printLog(logged);
            if (!captured) {
                screenshot(activity);
            }
            for (String body : pc.received) {
                System.out.println("[PC received] " + body);
            }
        } finally {
            ShadowAdbd.stop();
        }
    }

    /** Prints the app's own log lines (the SDK logger's print tag) written since the last call. */
    private static int printLog(int from) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (ShadowLog.LogItem item : logs.subList(from, logs.size())) {
            if (item.tag.equals(SdkLogger.printTag) || item.tag.equals(SDK_TAG)) {
                System.out.println("[log] " + item.msg);
            }
        }
        return logs.size();
    }

    private static String panel(MelviTraActivity activity, int panelId, int textId, String name) {
        return activity.findViewById(panelId).getVisibility() == View.VISIBLE
                ? "[" + name + "] " + ((TextView) activity.findViewById(textId)).getText() + "\n" : "";
    }

    private static void screenshot(MelviTraActivity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/melvitra-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[screenshot] " + file);
    }
}
