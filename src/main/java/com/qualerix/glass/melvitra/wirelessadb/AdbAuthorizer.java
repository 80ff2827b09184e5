package com.qualerix.glass.melvitra.wirelessadb;

import android.content.Context;
import android.provider.Settings;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.AccessDeniedException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Base64;

import kotlin.reflect.SdkLogger;

/**
 * 把电脑端的 ADB 公钥写入 adbd 的授权密钥文件，使该电脑无需确认即可连接。
 */
public final class AdbAuthorizer {

    public static final class AuthResult {
        /** The key was added to the keys file now. */
        public final boolean delivered;
        /** The key was in the keys file already. */
        public final boolean connected;
        public final String errorCode;

        public AuthResult(boolean delivered, boolean connected, String errorCode) {
            this.delivered = delivered;
            this.connected = connected;
            this.errorCode = errorCode;
        }
    }

    /** Settings.Global key naming the adb keys file; unset means DEFAULT_ADB_KEYS_PATH. */
    public static final String ADB_KEYS_PATH_SETTING = "adb_keys_path";
    public static final String DEFAULT_ADB_KEYS_PATH = "/data/misc/adb/adb_keys";
    private static final String TAG = "AdbAuthorizer";
    /** adbd's RSA key blob: word count, n0inv, 2048-bit modulus, R^2 and exponent. */
    private static final int ADB_KEY_BLOB_SIZE = 524;
    private static final int ADB_KEY_WORDS = 64;

    /** The key is "base64-blob comment", as adb writes adbkey.pub. */
    public AuthResult authorize(Context context, String publicKey) {
        String key = publicKey == null ? "" : publicKey.trim();
        int space = key.indexOf(' ');
        if (space <= 0 || !isAdbRsaKey(key.substring(0, space)) || key.substring(space + 1).trim().isEmpty()) {
            return new AuthResult(false, false, "INVALID_ADB_PUBLIC_KEY");
        }
        String keyBlob = key.substring(0, space);
        String path = Settings.Global.getString(context.getContentResolver(), ADB_KEYS_PATH_SETTING);
        Path keysFile = Paths.get(path == null || path.isEmpty() ? DEFAULT_ADB_KEYS_PATH : path);
        try {
            if (Files.exists(keysFile)) {
                for (String line : Files.readAllLines(keysFile, StandardCharsets.UTF_8)) {
                    if (line.startsWith(keyBlob + " ") || line.equals(keyBlob)) {
                        return new AuthResult(false, true, "");
                    }
                }
            }
            Files.write(keysFile, (key + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            SdkLogger.i(TAG, "已写入电脑 ADB 公钥: " + keysFile);
            return new AuthResult(true, false, "");
        } catch (AccessDeniedException | SecurityException e) {
            return new AuthResult(false, false, "ADB_AUTH_PERMISSION_DENIED");
        } catch (IOException e) {
            SdkLogger.w(TAG, "写入电脑 ADB 公钥失败: " + e);
            return new AuthResult(false, false, "ADB_AUTH_FAILED");
        }
    }

    private static boolean isAdbRsaKey(String base64) {
        try {
            byte[] blob = Base64.getDecoder().decode(base64);
            return blob.length == ADB_KEY_BLOB_SIZE
                    && ByteBuffer.wrap(blob).order(ByteOrder.LITTLE_ENDIAN).getInt() == ADB_KEY_WORDS;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
