/*
 * Turns the device's ADB TCP listener on or off through the adb_enabled setting and the adbd port
 * system properties, then confirms the outcome by probing the local port. Enabling records the
 * starting state with readAdbState, writes the settings, restarts adbd and polls with
 * waitForPortState. It reports READY only after awaitStableAddress sees the same Wi-Fi address
 * twice; if anything fails once writes have begun, rollbackAdbState writes the recorded values
 * back. Disabling clears both port properties and restarts adbd, with no rollback. Each outcome
 * comes back as a WirelessAdbResult carrying a state and an error code.
 */
package com.qualerix.glass.melvitra.wirelessadb;

import android.content.Context;
import android.os.SystemClock;
import android.provider.Settings;


import app.util.WifiUtils;
import app.wifi.WirelessAdbConfig;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Socket;

import kotlin.reflect.SdkLogger;

/**
 * 切换 ADB TCP 端口，并在端口真正监听后返回 READY；开启失败时回滚到原状态。
 */
public final class WirelessAdbController {

    public interface AdbAccess {}

    /**
     * Every method casts adbAccess to AdbDeviceAccess, so this field must keep holding that class.
     */
    public WirelessAdbController() {
        AdbDeviceAccess deviceAccess = new AdbDeviceAccess();
        this.adbAccess = deviceAccess;
    }

    public final WirelessAdbResult enableWirelessAdb(Context context, WirelessAdbConfig config) {
        AdbDeviceAccess adbAccess = (AdbDeviceAccess) this.adbAccess;
        String sessionId = config.getSid();
        String serialNumber = WifiUtils.getSystemProperty("ro.serialno");
        String ipAddress = WifiUtils.getWifiIpAddress(context);
        // Read before any write: it is the rollback target, and it decides whether the no-change
        // path below applies.
        AdbState previousState = this.readAdbState(context);
        // Checked before any change, so a device without a Wi-Fi address keeps its ADB setup
        // untouched and adbd is not restarted.
        if (isBlank(ipAddress)) {
            SdkLogger.i(
                    TAG,
                    "Wi-Fi IPv4 is unavailable, skip all ADB changes and adbd restart");
            return WirelessAdbResult.failed(
                    ACTION_ENABLE,
                    sessionId,
                    serialNumber,
                    ipAddress,
                    previousState.adbEnabled,
                    previousState.adbListening,
                    "WIFI_IP_UNAVAILABLE",
                    "No Wi-Fi IPv4 address is available; ADB state was not changed");
        }
        String port = String.valueOf(ADB_TCP_PORT);
        // When ADB is already enabled and listening, with service port 5555 and persist port -1,
        // nothing is written and adbd is not restarted; the call only confirms a stable endpoint.
        if (previousState.adbListening && isTemporaryAdbPortActive(previousState, port)) {
            String stableIpAddress = this.awaitStableAddress(context);
            if (!isBlank(stableIpAddress)) {
                return new WirelessAdbResult(
                        ACTION_ENABLE,
                        sessionId,
                        "READY",
                        serialNumber,
                        stableIpAddress,
                        true,
                        true,
                        "",
                        "ADB TCP ready");
            }
            SdkLogger.i(
                    TAG,
                    "wireless adb configuration is ready but endpoint is unstable; skip adbd restart");
            // Nothing was changed on this path, so no rollback is needed; the address is read
            // again because it may have moved during sampling.
            return WirelessAdbResult.failed(
                    ACTION_ENABLE,
                    sessionId,
                    serialNumber,
                    WifiUtils.getWifiIpAddress(context),
                    previousState.adbEnabled,
                    previousState.adbListening,
                    "WIFI_ENDPOINT_UNSTABLE",
                    "Wi-Fi IPv4 or ADB TCP endpoint is not stable; ADB state was not changed");
        }
        try {
            // putInt throws SecurityException when the app may not write global settings; the
            // catch below handles it and rolls back.
            boolean adbEnabled = Settings.Global.putInt(
                    context.getContentResolver(),
                    ADB_ENABLED_KEY,
                    1);
            // service.adb.tcp.port lasts for the current boot, while persist.adb.tcp.port set to
            // -1 keeps the TCP port from surviving a reboot. The boolean results are only logged,
            // because success is judged later from re-read state.
            boolean servicePortSet = adbAccess.setSystemProperty(
                    ADBD_SERVICE_PORT_PROPERTY,
                    port);
            boolean persistPortCleared = adbAccess.setSystemProperty(
                    ADBD_PERSIST_PORT_PROPERTY,
                    "-1");
            // Writing "adbd" to ctl.restart asks init to restart the adbd service so it picks up
            // the new port.
            boolean adbdRestartRequested = adbAccess.setSystemProperty(
                    ADBD_RESTART_PROPERTY,
                    "adbd");
            boolean adbPortReady = this.waitForPortState(2500L, true);
            boolean retryRestartRequested = false;
            // Recovery runs only while the written settings are still in place: first 750 ms more
            // of waiting, then one more restart and another 750 ms. The worst case adds 1.5 s to
            // the first 2.5 s wait.
            if (!adbPortReady) {
                boolean temporaryPortStillActive = isTemporaryAdbPortActive(
                        this.readAdbState(context),
                        port);
                if (temporaryPortStillActive) {
                    adbPortReady = this.waitForPortState(750L, true);
                    if (!adbPortReady) {
                        temporaryPortStillActive = isTemporaryAdbPortActive(
                                this.readAdbState(context),
                                port);
                        if (temporaryPortStillActive) {
                            retryRestartRequested = adbAccess.setSystemProperty(
                                    ADBD_RESTART_PROPERTY,
                                    "adbd");
                            adbPortReady = this.waitForPortState(750L, true);
                        }
                    }
                }
            }
            // The decision uses freshly read state rather than the write results, so a write that
            // reported success but did not stick is still caught.
            AdbState enabledState = this.readAdbState(context);
            ipAddress = WifiUtils.getWifiIpAddress(context);
            boolean temporaryPortApplied = port.equals(enabledState.servicePort)
                    && "-1".equals(enabledState.persistPort);
            // Example: enabled, listening, service port "5555", persist port "-1" and a non-empty
            // IP passes; a service port of "" fails temporaryPortApplied.
            boolean stableAddressValidated = enabledState.adbEnabled
                    && enabledState.adbListening
                    && temporaryPortApplied
                    && !isBlank(ipAddress);
            if (stableAddressValidated) {
                String stableIpAddress = this.awaitStableAddress(context);
                if (!isBlank(stableIpAddress)) {
                    return new WirelessAdbResult(
                            ACTION_ENABLE,
                            sessionId,
                            "READY",
                            serialNumber,
                            stableIpAddress,
                            true,
                            true,
                            "",
                            "ADB TCP ready");
                }
            }
            String errorCode;
            String errorMessage;
            // Codes are chosen in priority order. Reaching the stableAddressValidated branch means
            // every check passed but awaitStableAddress returned "". The final else is the
            // remaining case: settings applied, ADB enabled and an IP present, but the port is not
            // listening.
            if (!temporaryPortApplied) {
                errorCode = "ADB_PROPERTY_WRITE_FAILED";
                errorMessage = "Cannot apply the temporary ADB port policy";
            } else if (!enabledState.adbEnabled) {
                errorCode = "ADB_SETTING_ENABLE_FAILED";
                errorMessage = "ADB debugging setting is still disabled";
            } else if (isBlank(ipAddress)) {
                errorCode = "WIFI_IP_UNAVAILABLE";
                errorMessage = "No Wi-Fi IPv4 address is available";
            } else if (stableAddressValidated) {
                errorCode = "WIFI_ENDPOINT_UNSTABLE";
                errorMessage = "Wi-Fi IPv4 or ADB TCP endpoint did not remain stable";
            } else {
                errorCode = "ADB_PORT_ENABLE_FAILED";
                errorMessage = "ADB TCP port is not listening on the glasses";
            }
            SdkLogger.i(
                    TAG,
                    "enable failed, errorCode=" + errorCode
                            + ", adbSettingSet=" + adbEnabled
                            + ", servicePortSet=" + servicePortSet
                            + ", persistPortCleared=" + persistPortCleared
                            + ", restartRequested=" + adbdRestartRequested
                            + ", retryRestartRequested=" + retryRestartRequested
                            + ", portReady=" + adbPortReady);
            // Every failure after writes began goes through rollback, which reports FAILED with
            // this code and notes whether the old state came back.
            return rollbackAdbState(
                    context,
                    sessionId,
                    serialNumber,
                    ipAddress,
                    previousState,
                    errorCode,
                    errorMessage);
        } catch (SecurityException securityException) {
            // Rollback runs here too, because some writes may have finished before the exception.
            SdkLogger.i(
                    TAG,
                    "enable wireless adb denied: "
                            + securityException.getMessage());
            return rollbackAdbState(
                    context,
                    sessionId,
                    serialNumber,
                    ipAddress,
                    previousState,
                    "ADB_PERMISSION_DENIED",
                    "Permission denied while enabling wireless ADB");
        } catch (Exception exception) {
            SdkLogger.i(
                    TAG,
                    "enable wireless adb failed: "
                            + exception.getMessage());
            // A null exception message is replaced, so the result message is never null.
            return rollbackAdbState(
                    context,
                    sessionId,
                    serialNumber,
                    ipAddress,
                    previousState,
                    "ADB_ENABLE_EXCEPTION",
                    exception.getMessage() == null ? "Unknown error" : exception.getMessage());
        }
    }

    /**
     * Clears both port properties, restarts adbd and waits up to 2.5 s for the local port to
     * close. adb_enabled is left alone and reported from the final state. Nothing is rolled back
     * on failure; the result shows the state as read again.
     */
    public final WirelessAdbResult disableWirelessAdb(Context context, WirelessAdbConfig config) {
        AdbDeviceAccess adbAccess = (AdbDeviceAccess) this.adbAccess;
        String sessionId = config.getSid();
        String serialNumber = WifiUtils.getSystemProperty("ro.serialno");
        String address = WifiUtils.getWifiIpAddress(context);
        this.readAdbState(context);
        try {
            boolean servicePortCleared = adbAccess.setSystemProperty(
                    ADBD_SERVICE_PORT_PROPERTY,
                    "-1");
            boolean persistPortCleared = adbAccess.setSystemProperty(
                    ADBD_PERSIST_PORT_PROPERTY,
                    "-1");
            boolean restartRequested = adbAccess.setSystemProperty(
                    ADBD_RESTART_PROPERTY,
                    "adbd");
            this.waitForPortState(2500L, false);
            AdbState finalState = this.readAdbState(context);
            address = WifiUtils.getWifiIpAddress(context);
            // Success needs the properties and the probe to agree; if the port still answers after
            // the wait, the result is ADB_PORT_DISABLE_FAILED even though the writes stuck.
            boolean portsCleared = "-1".equals(finalState.servicePort)
                    && "-1".equals(finalState.persistPort);
            if (portsCleared && !finalState.adbListening) {
                return new WirelessAdbResult(
                        ACTION_DISABLE,
                        sessionId,
                        "DISABLED",
                        serialNumber,
                        address,
                        finalState.adbEnabled,
                        false,
                        "",
                        "ADB TCP disabled");
            }
            String errorCode;
            String errorMessage;
            if (portsCleared) {
                errorCode = "ADB_PORT_DISABLE_FAILED";
                errorMessage = "ADB TCP port is still listening";
            } else {
                errorCode = "ADB_PROPERTY_WRITE_FAILED";
                errorMessage = "Cannot clear the temporary and persistent ADB ports";
            }
            SdkLogger.i(
                    TAG,
                    "disable failed, errorCode=" + errorCode
                            + ", servicePortCleared=" + servicePortCleared
                            + ", persistPortCleared=" + persistPortCleared
                            + ", restartRequested=" + restartRequested);
            return WirelessAdbResult.failed(
                    ACTION_DISABLE,
                    sessionId,
                    serialNumber,
                    address,
                    finalState.adbEnabled,
                    finalState.adbListening,
                    errorCode,
                    errorMessage);
        } catch (SecurityException securityException) {
            SdkLogger.i(
                    TAG,
                    "disable wireless adb denied: "
                            + securityException.getMessage());
            // State is read again so the result reflects whatever writes finished before the
            // exception.
            AdbState finalState = this.readAdbState(context);
            return WirelessAdbResult.failed(
                    ACTION_DISABLE,
                    sessionId,
                    serialNumber,
                    address,
                    finalState.adbEnabled,
                    finalState.adbListening,
                    "ADB_PERMISSION_DENIED",
                    "Permission denied while disabling wireless ADB");
        } catch (Exception exception) {
            SdkLogger.i(
                    TAG,
                    "disable wireless adb failed: "
                            + exception.getMessage());
            AdbState finalState = this.readAdbState(context);
            return WirelessAdbResult.failed(
                    ACTION_DISABLE,
                    sessionId,
                    serialNumber,
                    address,
                    finalState.adbEnabled,
                    finalState.adbListening,
                    "ADB_DISABLE_EXCEPTION",
                    exception.getMessage() == null ? "Unknown error" : exception.getMessage());
        }
    }

    /**
     * adb_enabled 已开启、临时端口属性为期望端口且持久端口属性为 -1。
     */
    public static boolean isTemporaryAdbPortActive(AdbState state, String expectedPort) {
        // Example: a state of enabled, service port "5555" and persist port "-1" with expectedPort
        // "5555" gives true; a persist port of "5555" or adb_enabled 0 gives false. Listening is
        // not checked here, so callers test adbListening separately.
        return state.adbEnabled
                && expectedPort.equals(state.servicePort)
                && "-1".equals(state.persistPort);
    }

    /**
     * Writes back the four values from previousState, each in its own try so one failure does not
     * skip the rest, then restarts adbd and waits for the old listening state. It reads everything
     * again to check the result. The result is always FAILED with action ENABLE, because this is
     * reached only from enable failures.
     */
    public final WirelessAdbResult rollbackAdbState(
            Context context,
            String sessionId,
            String serialNumber,
            String fallbackAddress,
            AdbState previousState,
            String errorCode,
            String errorMessage) {
        // 保存回滚目标状态，恢复后用于核对
        boolean previousListening = previousState.adbListening;
        String previousPersistPort = previousState.persistPort;
        String previousServicePort = previousState.servicePort;
        // Booleans map to 1 and 0 the same way readAdbState reads them; the saved port strings may
        // be "" when the earlier read returned null.
        int previousEnablingInt = previousState.adbEnabled ? 1 : 0;

        AdbDeviceAccess adbAccess = (AdbDeviceAccess) this.adbAccess;
        try {
            Settings.Global.putInt(
                    context.getContentResolver(),
                    ADB_ENABLED_KEY,
                    previousEnablingInt);
        } catch (Exception exception) {
            SdkLogger.i(
                    TAG,
                    "restore adb_enabled exception: "
                            + exception.getMessage());
        }
        try {
            adbAccess.setSystemProperty(
                    ADBD_SERVICE_PORT_PROPERTY,
                    previousServicePort);
        } catch (Exception exception) {
            SdkLogger.i(
                    TAG,
                    "restore service adb port exception: "
                            + exception.getMessage());
        }
        try {
            adbAccess.setSystemProperty(
                    ADBD_PERSIST_PORT_PROPERTY,
                    previousPersistPort);
        } catch (Exception exception) {
            SdkLogger.i(
                    TAG,
                    "restore persistent adb port exception: "
                            + exception.getMessage());
        }
        // The restart comes after all the writes, so adbd starts once with the restored ports.
        try {
            adbAccess.setSystemProperty(
                    ADBD_RESTART_PROPERTY,
                    "adbd");
        } catch (Exception exception) {
            SdkLogger.i(
                    TAG,
                    "restart adbd during rollback exception: "
                            + exception.getMessage());
        }
        try {
            // Waits for the recorded listening state rather than for "listening", so rolling back
            // from an off state waits for the port to close.
            this.waitForPortState(2500L, previousListening);
        } catch (Exception exception) {
            SdkLogger.i(
                    TAG,
                    "wait for rollback port state exception: "
                            + exception.getMessage());
        }

        AdbState finalState = this.readAdbState(context);
        String finalIpAddress = WifiUtils.getWifiIpAddress(context);
        // Falls back to the caller's address when Wi-Fi has no address now, so the result keeps
        // the last known one.
        String address = isBlank(finalIpAddress) ? fallbackAddress : finalIpAddress;

        int currentEnabledInt = finalState.adbEnabled ? 1 : 0;
        // All four values must match. For example, a previous persist port of "5555" read back as
        // "-1" gives "rollback incomplete". The port fields are non-null because readAdbState
        // normalizes them.
        boolean restored = currentEnabledInt == previousEnablingInt
                && finalState.adbListening == previousListening
                && finalState.servicePort.equals(previousServicePort)
                && finalState.persistPort.equals(previousPersistPort);
        String resultMessage = restored
                ? errorMessage + "; previous ADB state restored"
                : errorMessage + "; rollback incomplete";

        return WirelessAdbResult.failed(
                ACTION_ENABLE,
                sessionId,
                serialNumber,
                address,
                finalState.adbEnabled,
                finalState.adbListening,
                errorCode,
                resultMessage);
    }

    /**
     * Reads the current state without changing anything. A failed settings read counts as
     * disabled, and null property reads become "" so callers can use equals on them without null
     * checks.
     */
    public final AdbState readAdbState(Context context) {
        AdbDeviceAccess adbAccess = (AdbDeviceAccess) this.adbAccess;
        boolean adbEnabled = false;
        try {
            // Only the value 1 counts as enabled; a missing setting defaults to 0.
            adbEnabled = Settings.Global.getInt(
                    context.getContentResolver(),
                    ADB_ENABLED_KEY,
                    0) == 1;
        } catch (Exception exception) {
            SdkLogger.i(
                    TAG,
                    "read adb_enabled failed: "
                            + exception.getMessage());
        }
        boolean adbListening = adbAccess.isAdbPortListening();
        String servicePort = WifiUtils.getSystemProperty(ADBD_SERVICE_PORT_PROPERTY);
        if (servicePort == null) {
            servicePort = "";
        }
        String persistPort = WifiUtils.getSystemProperty(ADBD_PERSIST_PORT_PROPERTY);
        if (persistPort == null) {
            persistPort = "";
        }
        return new AdbState(adbEnabled, adbListening, servicePort, persistPort);
    }

    /**
     * Polls the local port until its state matches expectedListening. It returns true at once if
     * the state already matches, and false on timeout or interrupt. Each probe can take up to 200
     * ms itself, so the gap between checks can exceed the 100 ms sleep.
     */
    public final boolean waitForPortState(long timeoutMillis, boolean expectedListening) {
        AdbDeviceAccess adbAccess = (AdbDeviceAccess) this.adbAccess;
        // elapsedRealtime is monotonic, so a wall-clock change cannot stretch or shorten the
        // deadline.
        long deadline = SystemClock.elapsedRealtime() + timeoutMillis;
        while (adbAccess.isAdbPortListening() != expectedListening) {
            if (Thread.currentThread().isInterrupted()) {
                return false;
            }
            long remaining = deadline - SystemClock.elapsedRealtime();
            if (remaining <= 0L) {
                return false;
            }
            try {
                // The sleep is capped by the remaining time, so the last check lands near the
                // deadline.
                Thread.sleep(Math.min(100L, remaining));
            } catch (InterruptedException interruptedException) {
                // Restoring the flag makes the next loop check return false and end the wait
                // early.
                Thread.currentThread().interrupt();
            }
        }
        return true;
    }

    // 最多采样 4 次，连续两次读到相同的 Wi-Fi 地址且端口在监听才返回该地址
    public final String awaitStableAddress(Context context) {
        // Traces: samples A, A return A after one 150 ms pause; A, blank, A, A return A on the
        // fourth sample; A, B, A, B return "". A blank address or a closed port resets the count
        // to zero.
        AdbDeviceAccess adbAccess = (AdbDeviceAccess) this.adbAccess;
        String expectedAddress = "";
        int stableSamples = 0;
        for (int sampleIndex = 0; sampleIndex < 4; sampleIndex++) {
            String currentAddress = WifiUtils.getWifiIpAddress(context);
            boolean listening = adbAccess.isAdbPortListening();
            if (isBlank(currentAddress) || !listening) {
                expectedAddress = "";
                stableSamples = 0;
            } else {
                stableSamples = currentAddress.equals(expectedAddress) ? stableSamples + 1 : 1;
                expectedAddress = currentAddress;
                if (stableSamples >= 2) {
                    return expectedAddress;
                }
            }
            // There is no pause after the last sample, so the worst case is three 150 ms pauses
            // plus four probes.
            if (sampleIndex < 3) {
                try {
                    Thread.sleep(150L);
                } catch (InterruptedException interruptedException) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        return "";
    }

    /**
     * Only null or "" count as blank; a whitespace-only string does not.
     */
    public static boolean isBlank(String value) {
        return value == null || value.isEmpty();
    }

    private static final String ACTION_ENABLE = "ENABLE";
    private static final String ACTION_DISABLE = "DISABLE";
    private static final String ADB_ENABLED_KEY = "adb_enabled";
    private static final String ADBD_RESTART_PROPERTY = "ctl.restart";
    private static final String ADBD_SERVICE_PORT_PROPERTY =
            "service.adb.tcp.port";
    private static final String ADBD_PERSIST_PORT_PROPERTY =
            "persist.adb.tcp.port";
    private static final int ADB_TCP_PORT = 5555;
    private static final String TAG = "WirelessAdbController";
    
    public final AdbAccess adbAccess;

    /**
     * A snapshot built by readAdbState, where neither port field is ever null.
     */
    public static final class AdbState {
        public final boolean adbEnabled;
        public final boolean adbListening;
        public final String servicePort;
        public final String persistPort;

        public AdbState(
                boolean adbEnabled,
                boolean adbListening,
                String servicePort,
                String persistPort) {
            this.adbEnabled = adbEnabled;
            this.adbListening = adbListening;
            this.servicePort = servicePort;
            this.persistPort = persistPort;
        }
    }

    // 无线 ADB 开关操作的结果
    public static final class WirelessAdbResult {
        public final String action;
        public final String sessionId;
        /**
         * One of "READY", "DISABLED" or "FAILED" in this class.
         */
        public final String state;
        public final String serialNumber;
        public final String ipAddress;
        public final int port = ADB_TCP_PORT;
        public final boolean adbEnabled;
        /**
         * On failure this holds the listening flag read at that moment, not a readiness verdict.
         */
        public final boolean ready;
        public final String errorCode;
        public final String message;

        public WirelessAdbResult(
                String action,
                String sessionId,
                String state,
                String serialNumber,
                String ipAddress,
                boolean adbEnabled,
                boolean ready,
                String errorCode,
                String message) {
            this.action = action;
            this.sessionId = sessionId;
            this.state = state;
            this.serialNumber = serialNumber;
            this.ipAddress = ipAddress;
            this.adbEnabled = adbEnabled;
            this.ready = ready;
            this.errorCode = errorCode;
            this.message = message;
        }

        /**
         * Sets the state to "FAILED" and passes every other value through unchanged.
         */
        public static WirelessAdbResult failed(
                String action,
                String sessionId,
                String serialNumber,
                String ipAddress,
                boolean adbEnabled,
                boolean ready,
                String errorCode,
                String message) {
            return new WirelessAdbResult(
                    action,
                    sessionId,
                    "FAILED",
                    serialNumber,
                    ipAddress,
                    adbEnabled,
                    ready,
                    errorCode,
                    message);
        }
    }

    /**
     * Probes listening with a local TCP connect and writes system properties through reflection.
     */
    public static final class AdbDeviceAccess implements AdbAccess {

        // 尝试连接本机 ADB TCP 端口，判断 adbd 是否在监听
        public final boolean isAdbPortListening() {
            // The 200 ms connect timeout bounds each probe; a refused connection and a timed-out
            // one both count as not listening.
            Socket socket = new Socket();
            try {
                socket.connect(
                        new InetSocketAddress(
                                "127.0.0.1",
                                ADB_TCP_PORT),
                        200);
                return true;
            } catch (IOException exception) {
                return false;
            } finally {
                try {
                    socket.close();
                } catch (IOException closeException) {
                    // The probe result has already been captured.
                }
            }
        }

        // 通过反射调用 SystemProperties.set 写入系统属性
        public final boolean setSystemProperty(String key, String value) {
            try {
                // SystemProperties is not public SDK API, hence the reflection. invoke wraps any
                // error from set in InvocationTargetException, which is caught below, so callers
                // see false instead of an exception.
                Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
                Method setMethod = systemPropertiesClass.getMethod("set", String.class, String.class);
                setMethod.invoke(null, key, value);
                return true;
            } catch (Exception exception) {
                SdkLogger.i("SystemUtils", "写入系统属性失败: " + key + ", " + exception.getMessage());
                return false;
            }
        }

    }
}
