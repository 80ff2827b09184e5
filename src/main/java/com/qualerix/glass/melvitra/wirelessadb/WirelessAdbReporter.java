package com.qualerix.glass.melvitra.wirelessadb;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import kotlin.reflect.SdkLogger;

/**
 * 把无线 ADB 结果和投屏状态查询以 JSON POST 发给电脑端回调地址（调用方已校验该地址）。
 */
public final class WirelessAdbReporter {

    public static final class ReportResult {
        public final boolean delivered;
        public final String errorCode;
        public final boolean alreadyMirroring;
        public final boolean mirrorAckSupported;
        /** The PC's ADB public key; empty when it sent none. */
        public final String adbPublicKey;

        public ReportResult(boolean delivered, String errorCode, boolean alreadyMirroring,
                            boolean mirrorAckSupported, String adbPublicKey) {
            this.delivered = delivered;
            this.errorCode = errorCode;
            this.alreadyMirroring = alreadyMirroring;
            this.mirrorAckSupported = mirrorAckSupported;
            this.adbPublicKey = adbPublicKey;
        }
    }

    public static final class AckResult {
        /** The PC's mirror state (WAITING, RUNNING, FAILED); empty when the query failed. */
        public final String mirrorStatus;
        public final String errorCode;
        public final boolean mirrorAckSupported;

        public AckResult(String mirrorStatus, String errorCode, boolean mirrorAckSupported) {
            this.mirrorStatus = mirrorStatus;
            this.errorCode = errorCode;
            this.mirrorAckSupported = mirrorAckSupported;
        }
    }

    private static final String TAG = "WirelessAdbReporter";
    private static final int CONNECT_TIMEOUT_MS = 3000;
    private static final int READ_TIMEOUT_MS = 5000;
    public final String callbackUrl;

    public WirelessAdbReporter(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    /** Sends the result; the answer says whether the PC mirrors already, confirms mirroring, and its key. */
    public ReportResult report(Context context, WirelessAdbController.WirelessAdbResult result) {
        try {
            JsonObject answer = post(new Gson().toJson(result));
            return new ReportResult(true, "", flag(answer, "alreadyMirroring"),
                    flag(answer, "mirrorAckSupported"), text(answer, "adbPublicKey"));
        } catch (Exception e) {
            String errorCode = errorCode(e);
            SdkLogger.w(TAG, "上报无线 ADB 结果失败, action=" + result.action + ", errorCode=" + errorCode
                    + ", " + e.getMessage());
            return new ReportResult(false, errorCode, false, false, "");
        }
    }

    public AckResult queryAck(Context context, String payload, WirelessAdbController.WirelessAdbResult result) {
        try {
            JsonObject answer = post(payload);
            return new AckResult(text(answer, "mirrorStatus"), "", flag(answer, "mirrorAckSupported"));
        } catch (Exception e) {
            return new AckResult("", errorCode(e), false);
        }
    }

    private JsonObject post(String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(callbackUrl).openConnection();
        try {
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new CallbackException("CALLBACK_HTTP_ERROR");
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    answer.write(buffer, 0, read);
                }
            }
            JsonElement json = JsonParser.parseString(answer.toString("UTF-8"));
            if (!json.isJsonObject()) {
                throw new CallbackException("CALLBACK_RESPONSE_INVALID");
            }
            return json.getAsJsonObject();
        } finally {
            connection.disconnect();
        }
    }

    /** Unreachable, timeout, non-2xx and a bad body each have their code. */
    private static String errorCode(Exception e) {
        if (e instanceof CallbackException) {
            return e.getMessage();
        }
        if (e instanceof SocketTimeoutException) {
            return "CALLBACK_TIMEOUT";
        }
        return e instanceof IOException ? "CALLBACK_UNREACHABLE" : "CALLBACK_RESPONSE_INVALID";
    }

    private static boolean flag(JsonObject answer, String name) {
        return answer.has(name) && answer.get(name).getAsBoolean();
    }

    private static String text(JsonObject answer, String name) {
        return answer.has(name) ? answer.get(name).getAsString() : "";
    }

    private static final class CallbackException extends IOException {
        CallbackException(String errorCode) {
            super(errorCode);
        }
    }
}
