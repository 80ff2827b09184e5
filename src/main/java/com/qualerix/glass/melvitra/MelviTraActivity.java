/*
 * Activity that scans a QR code, parses it as JSON wireless ADB settings, validates the callback
 * URL, session id and Wi-Fi fields, then joins the network and switches wireless ADB on or off.
 * Scanning uses the glass service's camera share once binding reports ready, and Camera2
 * otherwise. The switch, the report to the PC, key authorization and the mirror wait run on a
 * worker thread. Results return to the main thread through mainHandler. pendingTarget and
 * connecting are the shared state that blocks new codes and stale Wi-Fi callbacks.
 */
package com.qualerix.glass.melvitra;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiEnterpriseConfig;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.melvitra.ui.FinishOnClickListener;
import app.melvitra.ui.ShowMessageTask;
import app.melvitra.ui.WirelessAdbContext;
import app.melvitra.ui.WirelessAdbListener;
import app.melvitra.ui.WirelessAdbStatusToast;
import app.util.WifiUtils;
import app.wifi.WifiCredentials;
import app.wifi.WirelessAdbConfig;

import com.google.gson.Gson;
import com.google.mlkit.vision.barcode.internal.zzh;
import com.qualerix.glass.melvitra.view.QrNv21PreviewView;
import com.qualerix.glass.melvitra.wirelessadb.AdbAuthorizer;
import com.qualerix.glass.melvitra.wirelessadb.CallbackUrlValidator;
import com.qualerix.glass.melvitra.wirelessadb.MirrorStatusWaiter;
import com.qualerix.glass.melvitra.wirelessadb.WirelessAdbController;
import com.qualerix.glass.melvitra.wirelessadb.WirelessAdbReporter;
import com.qualerix.security.glass3.open.sdk.client.LeqiInterceptorManager;

import kotlin.reflect.SdkLogger;

import qrscan.LocalQrScanner;

import securityclient.SecurityServiceFacade;

/**
 * 扫描无线 ADB 二维码：连接二维码中的 Wi-Fi，开启或关闭无线 ADB，并把结果通知电脑端。
 */
public class MelviTraActivity extends Activity {
    private static final String TAG = "MelviTraActivity";
    /** A bind the security server never answers falls back to Camera2 after this long. */
    private static final long BIND_TIMEOUT_MS = 3000L;
    /**
     * Upper bound for a whole join, from the connect call until the network has an address; when
     * it runs out, the join ends with WIFI_CONNECT_TIMEOUT.
     */
    private static final long WIFI_CONNECT_TIMEOUT_MS = 20000L;
    /**
     * Gap between SSID and address checks, so a 20000 ms join is checked at most about 66 times.
     */
    private static final long WIFI_POLL_INTERVAL_MS = 300L;
    /** ML Kit's format mask for QR codes. */
    private static final int FORMAT_QR_CODE = 256;

    /**
     * Main-looper handler for every timer and thread hand-off; onDestroy clears all of them at
     * once.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final GlassServiceClient glassServiceClient = new GlassServiceClient();
    /**
     * Set by MelviTraCallbackImpl and read when a scanner starts, to pick camera share over
     * Camera2.
     */
    public boolean glassServiceBound;
    /** The Wi-Fi being joined; results for any other request are dropped. */
    public WifiCredentials pendingTarget;
    /**
     * True from joinWifi until the join succeeds or fails; while it is set, scanned codes are
     * ignored.
     */
    public boolean connecting;
    /**
     * The pending join timeout, removed on success or failure so it cannot fire for a join that
     * has finished.
     */
    public Runnable wifiTimeoutTask;
    /**
     * Current scanner or null; stopQrScanner clears it before tearing the old one down.
     */
    public LocalQrScanner qrScanner;
    private QrNv21PreviewView previewView;
    private FrameLayout overlayView;
    private View progressPanel;
    private TextView progressText;
    private View errorPanel;
    private TextView errorText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_melvitra);
        previewView = findViewById(R.id.preview_view);
        overlayView = findViewById(R.id.scan_overlay);
        progressPanel = findViewById(R.id.progress_panel);
        progressText = findViewById(R.id.progress_text);
        errorPanel = findViewById(R.id.error_panel);
        errorText = findViewById(R.id.error_text);
        // Stop and rescan share one listener object.
        StopScanClickListener stopScan = new StopScanClickListener(this);
        findViewById(R.id.stop_button).setOnClickListener(stopScan);
        findViewById(R.id.rescan_button).setOnClickListener(stopScan);
        findViewById(R.id.close_button).setOnClickListener(new FinishOnClickListener(this));
        // Set before the bind so the ready callback has a listener to reach.
        glassServiceClient.listener = new MelviTraCallbackImpl(this);
        SecurityServiceFacade.bind(this, glassServiceClient.serviceCallback);
        // Posted, not awaited: onCreate returns at once and the fallback runs 3000 ms later unless
        // onDestroy clears it first.
        mainHandler.postDelayed(glassServiceClient::notifyFallback, BIND_TIMEOUT_MS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onStop in onPause, so the interceptor manager is started only while the
        // activity is in front.
        LeqiInterceptorManager.instance.onStart(null);
    }

    @Override
    protected void onPause() {
        LeqiInterceptorManager.instance.onStop(null);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops the bind fallback, the Wi-Fi timeout and any pending poll before the scanner and
        // service go away, so none of them runs on a destroyed activity.
        mainHandler.removeCallbacksAndMessages(null);
        stopQrScanner();
        SecurityServiceFacade.release();
        super.onDestroy();
    }

    /** Starts a scanner in place of any earlier one: camera share when the glass service is bound, else Camera2. */
    public void startQrScanner() {
        // Tearing down first keeps at most one camera thread and one decoder alive at a time.
        stopQrScanner();
        LocalQrScanner scanner =
                new LocalQrScanner(this, previewView, overlayView, new ScanListener(this), glassServiceBound);
        // Scanning stays paused while a panel shows: a code is being handled or an error waits.
        scanner.paused = progressPanel.getVisibility() == View.VISIBLE || errorPanel.getVisibility() == View.VISIBLE;
        // Every scanner gets a new HandlerThread that stopQrScanner quits, so a thread is never
        // reused.
        scanner.cameraThread = new HandlerThread("MirrorScanDecode");
        scanner.cameraThread.start();
        scanner.cameraHandler = new Handler(scanner.cameraThread.getLooper());
        scanner.barcodeScanner = new zzh(FORMAT_QR_CODE);
        scanner.sourceConfig = new LocalQrScanner.SourceConfig();
        scanner.updateOverlaySize();
        qrScanner = scanner;
        SdkLogger.i(TAG, "启动扫码: " + scanner.sourceConfig + ", glassCamera=" + glassServiceBound);
        if (glassServiceBound) {
            scanner.startCameraShare();
        } else {
            scanner.startCamera2();
        }
    }

    private void stopQrScanner() {
        LocalQrScanner scanner = qrScanner;
        if (scanner == null) {
            return;
        }
        // The scanner is cleared and marked stopped before release, so a decode result landing
        // during teardown is dropped by QrScanResultListener.
        qrScanner = null;
        scanner.stopped = true;
        scanner.releaseCameraShare();
        scanner.releaseCamera2();
        scanner.barcodeScanner.close();
        // quitSafely lets work already queued on the decode thread finish before the thread exits.
        scanner.cameraThread.quitSafely();
    }

    public void hideAllPanels() {
        progressPanel.setVisibility(View.GONE);
        errorPanel.setVisibility(View.GONE);
    }

    public void showProgress(String message) {
        // The two panels are kept exclusive: showing one hides the other.
        errorPanel.setVisibility(View.GONE);
        progressText.setText(message);
        progressPanel.setVisibility(View.VISIBLE);
    }

    /** Shows the error panel; scanning stays paused until the stop button resumes it. */
    public void showErrorState(String message) {
        SdkLogger.w(TAG, "显示错误: " + message);
        progressPanel.setVisibility(View.GONE);
        errorText.setText(message);
        errorPanel.setVisibility(View.VISIBLE);
        // With no scanner yet, nothing is paused here; a scanner started later is paused because
        // the error panel is then visible.
        if (qrScanner != null) {
            qrScanner.paused = true;
        }
    }

    /** Drops the Wi-Fi request in progress and shows the error. */
    public void failWithMessage(String message) {
        // Clearing pendingTarget makes any poll still queued stop at its identity check.
        pendingTarget = null;
        connecting = false;
        mainHandler.removeCallbacks(wifiTimeoutTask);
        showErrorState(message);
    }

    /** The prompt for a report the PC did not take, by the reporter's error code. */
    public String callbackErrorText(String code, boolean enabling) {
        // Unknown or null codes keep the unreachable text; e.g. CALLBACK_TIMEOUT while enabling
        // gives the enabled-failure message with the timeout reason filled in.
        int reason = R.string.mm_callback_unreachable;
        if ("CALLBACK_TIMEOUT".equals(code)) {
            reason = R.string.mm_callback_timeout;
        } else if ("CALLBACK_HTTP_ERROR".equals(code)) {
            reason = R.string.mm_callback_http_error;
        } else if ("CALLBACK_RESPONSE_INVALID".equals(code)) {
            reason = R.string.mm_callback_response_invalid;
        }
        return getString(enabling ? R.string.mm_callback_failed_enabled : R.string.mm_callback_failed_disabled,
                getString(reason));
    }

    /** Checks a scanned code and starts its flow; codes that arrive while one is handled are ignored. */
    void handleQrCode(String text) {
        LocalQrScanner scanner = qrScanner;
        // Ignored while a Wi-Fi join runs, while the activity is finishing, or while the scanner
        // is paused by a panel or an earlier code.
        if (connecting || isFinishing() || scanner != null && scanner.paused) {
            return;
        }
        if (scanner != null) {
            // Paused before parsing so later frames cannot start a second flow; every error path
            // below keeps it paused through showErrorState.
            scanner.paused = true;
        }
        SdkLogger.i(TAG, "扫描到二维码: " + text);
        WirelessAdbConfig config;
        // Gson throws a runtime exception on malformed JSON; turning it into null lets bad JSON
        // and a null result share one invalid-code error.
        try {
            config = new Gson().fromJson(text, WirelessAdbConfig.class);
        } catch (RuntimeException e) {
            config = null;
        }
        if (config == null || !config.hasWirelessAdbSetting()) {
            showErrorState(getString(R.string.mm_qr_invalid));
            return;
        }
        // The callback URL comes from the user field, and its error code is placed into the shown
        // message.
        CallbackUrlValidator.CallbackValidation callback = CallbackUrlValidator.validate(config.getUser());
        if (!callback.valid) {
            showErrorState(getString(R.string.mm_callback_url_invalid, callback.errorCode));
            return;
        }
        // A missing sid becomes an empty string, so the matchers never get null.
        String sid = config.getSid() == null ? "" : config.getSid();
        if (!CallbackUrlValidator.hexIdPattern.matcher(sid).matches()
                && !CallbackUrlValidator.uuidPattern.matcher(sid).matches()) {
            showErrorState(getString(R.string.mm_qr_sid_invalid));
            return;
        }
        // Disabling needs no network, so it skips Wi-Fi validation and goes straight to the ADB
        // switch.
        if (!config.isWirelessAdbEnabled()) {
            runWirelessAdb(config);
            return;
        }
        WifiCredentials.ValidationResult wifi = WifiCredentials.validate(new WifiCredentials(config.getSsid(),
                config.getPassword(), config.getType(), config.getIdentity(), config.getEap(), config.getPhase2()));
        if (!wifi.isValid) {
            showErrorState(getString(R.string.mm_wifi_config_invalid, wifi.error));
            return;
        }
        // The credentials from the validation result, not the raw config fields, are the ones
        // joined.
        joinWifi(config, wifi.credentials);
    }

    private void joinWifi(WirelessAdbConfig config, WifiCredentials target) {
        // Poll callbacks compare against this object by identity, so a newer join makes the old
        // join's polls do nothing.
        pendingTarget = target;
        connecting = true;
        showProgress(getString(R.string.mm_wifi_connecting, target.ssid));
        WifiConnectCallbackHolder holder = new WifiConnectCallbackHolder(this, target, config);
        // The timeout is armed before the connect call, so even a call that never reports back
        // ends in an error.
        wifiTimeoutTask = new WifiConnectErrorRunnable(holder, "WIFI_CONNECT_TIMEOUT");
        mainHandler.postDelayed(wifiTimeoutTask, WIFI_CONNECT_TIMEOUT_MS);
        try {
            // Checking up front sends a missing grant down the same path as a SecurityException
            // thrown by connect.
            if (checkSelfPermission(Manifest.permission.CHANGE_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException(Manifest.permission.CHANGE_WIFI_STATE);
            }
            ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE))
                    .connect(toWifiConfiguration(target), holder);
        } catch (SecurityException e) {
            // Posted rather than run inline, so the error is handled after joinWifi returns, like
            // the other join results.
            mainHandler.post(new WifiConnectErrorRunnable(holder, "WIFI_PERMISSION_DENIED"));
        }
    }

    private static WifiConfiguration toWifiConfiguration(WifiCredentials target) {
        WifiConfiguration wifi = new WifiConfiguration();
        // The SSID is quoted as text, e.g. Office becomes "Office".
        wifi.SSID = "\"" + target.ssid + "\"";
        if ("WPA".equals(target.securityType)) {
            wifi.setSecurityParams(WifiConfiguration.SECURITY_TYPE_PSK);
            // A 64 digit key is raw hex; a passphrase is quoted.
            wifi.preSharedKey = target.password.length() == 64 ? target.password : "\"" + target.password + "\"";
        } else if ("WEP".equals(target.securityType)) {
            wifi.setSecurityParams(WifiConfiguration.SECURITY_TYPE_WEP);
            // The WEP key is always quoted as text and placed in slot 0, which is also the
            // transmit slot.
            wifi.wepKeys[0] = "\"" + target.password + "\"";
            wifi.wepTxKeyIndex = 0;
        } else if ("EAP".equals(target.securityType)) {
            wifi.setSecurityParams(WifiConfiguration.SECURITY_TYPE_EAP);
            // Method and phase 2 are fixed here to PEAP and MSCHAPv2 whatever the credentials
            // hold; only identity and password come from them.
            wifi.enterpriseConfig.setEapMethod(WifiEnterpriseConfig.Eap.PEAP);
            wifi.enterpriseConfig.setPhase2Method(WifiEnterpriseConfig.Phase2.MSCHAPV2);
            wifi.enterpriseConfig.setIdentity(target.identity);
            wifi.enterpriseConfig.setPassword(target.password);
        } else {
            // Any other type, including none, is joined as an open network with no key.
            wifi.setSecurityParams(WifiConfiguration.SECURITY_TYPE_OPEN);
        }
        return wifi;
    }

    void onWifiJoined(WifiConnectCallbackHolder holder) {
        // Stops the timeout and clears the join state before the ADB step, so the timeout cannot
        // fire into that flow.
        mainHandler.removeCallbacks(wifiTimeoutTask);
        pendingTarget = null;
        connecting = false;
        SdkLogger.i(TAG, "Wi-Fi 已连接, ssid=" + holder.request.ssid + ", ip=" + WifiUtils.getWifiIpAddress(this));
        runWirelessAdb(holder.config);
    }

    private void runWirelessAdb(WirelessAdbConfig config) {
        showProgress(getString(config.isWirelessAdbEnabled() ? R.string.mm_adb_enabling : R.string.mm_adb_disabling));
        // The switch and report run on a new thread named WirelessAdb, and their results come back
        // through mainHandler.
        new Thread(() -> applyWirelessAdb(config), "WirelessAdb").start();
    }

    /** Runs off the main thread: switch ADB, report, install the PC's key, wait for mirroring. */
    private void applyWirelessAdb(WirelessAdbConfig config) {
        Context context = getApplicationContext();
        WirelessAdbController controller = new WirelessAdbController();
        // Enables or disables by the code's flag; either way the result's state decides the steps
        // below.
        WirelessAdbController.WirelessAdbResult state = config.isWirelessAdbEnabled()
                ? controller.enableWirelessAdb(context, config)
                : controller.disableWirelessAdb(context, config);
        WirelessAdbContext session =
                new WirelessAdbContext(this, new WirelessAdbReporter(config.getUser()), config, state);
        // The PC is told the outcome in every case, ready or not, before any later step.
        WirelessAdbReporter.ReportResult info = session.reporter.report(context, state);
        AdbAuthorizer.AuthResult authState = null;
        MirrorStatusWaiter.MirrorStatus adbStatus = null;
        // Key install and the mirror wait follow only a READY state the PC accepted while not
        // already mirroring; a failed switch, for example, goes straight to the toast.
        if ("READY".equals(state.state) && info.delivered && !info.alreadyMirroring) {
            if (!info.adbPublicKey.isEmpty()) {
                // An empty key skips authorization, leaving authState null.
                authState = new AdbAuthorizer().authorize(context, info.adbPublicKey);
            }
            // Waiting needs mirror-ack support, and authorization must have been skipped,
            // delivered or connected; a key that was neither ends the flow at the toast.
            if (info.mirrorAckSupported && (authState == null || authState.delivered || authState.connected)) {
                mainHandler.post(new ShowMessageTask(this));
                adbStatus = new MirrorStatusWaiter(new WirelessAdbListener(this, session.reporter, config, state))
                        .awaitRunning(config.getSid());
            }
        }
        // Always posted last, so the toast sees every step's result, with null for any step that
        // did not run.
        mainHandler.post(new WirelessAdbStatusToast(this, state, info, authState, adbStatus));
    }

    /** Told by GlassServiceClient when the glass service's scan camera share is usable. */
    public static final class MelviTraCallbackImpl implements GlassServiceClient.GlassServiceListener {
        public final MelviTraActivity activity;

        public MelviTraCallbackImpl(MelviTraActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onServiceReady() {
            // Set before the retry is posted, so a scanner started afterwards picks camera share.
            activity.glassServiceBound = true;
            // The foreground call in onResume came before the service was bound: register the device listener now.
            LeqiInterceptorManager.instance.onStart(null);
            // Further scanner work goes through the main handler instead of running inside this
            // callback.
            activity.mainHandler.post(new ActivityRetryRunnable(this));
        }
    }

    /** One Wi-Fi join: the connect request's result, then polls until the network has an address. */
    public static final class WifiConnectCallbackHolder implements WifiManager.ActionListener, Runnable {
        public final MelviTraActivity activity;
        public final WifiCredentials request;
        /**
         * Kept so onWifiJoined can start the ADB step with the code that began this join.
         */
        final WirelessAdbConfig config;

        WifiConnectCallbackHolder(MelviTraActivity activity, WifiCredentials request, WirelessAdbConfig config) {
            this.activity = activity;
            this.request = request;
            this.config = config;
        }

        @Override
        public void onSuccess() {
            // Success only means the connect request went through; the holder itself is posted to
            // poll for the real connection.
            activity.mainHandler.post(this);
        }

        @Override
        public void onFailure(int reason) {
            // The reason number is kept in the error code, e.g. reason 0 gives
            // WIFI_CONNECT_FAILED_0.
            activity.mainHandler.post(new WifiConnectErrorRunnable(this, "WIFI_CONNECT_FAILED_" + reason));
        }

        @Override
        public void run() {
            // After a failure, a timeout or a newer join, pendingTarget is no longer this request,
            // so polling stops here.
            if (activity.pendingTarget != request) {
                return;
            }
            WifiInfo info = ((WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE))
                    .getConnectionInfo();
            // WifiInfo quotes an SSID that is UTF-8 text.
            if (info != null && ("\"" + request.ssid + "\"").equals(info.getSSID())
                    && !WifiUtils.getWifiIpAddress(activity).isEmpty()) {
                // Counts as joined only when the SSID matches and an IPv4 address exists; a link
                // without an address keeps polling until the timeout.
                activity.onWifiJoined(this);
            } else {
                // Reposts itself every 300 ms; the loop ends only through the identity check above
                // or when the join succeeds.
                activity.mainHandler.postDelayed(this, WIFI_POLL_INTERVAL_MS);
            }
        }
    }

    /** Gets the scanner's QR text and camera errors on the main thread. */
    public static final class ScanListener implements LocalQrScanner.Listener {
        public final MelviTraActivity activity;

        public ScanListener(MelviTraActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onQrCodeScanned(String text) {
            // The activity does all checks and starts the flow.
            activity.handleQrCode(text);
        }

        @Override
        public void onScanError(String message) {
            // While a code is handled the panels belong to its flow.
            LocalQrScanner scanner = activity.qrScanner;
            if (scanner == null || !scanner.paused) {
                activity.showErrorState(message);
            }
        }
    }
}
