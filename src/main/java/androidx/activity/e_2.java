package androidx.activity;

import async.FailureListener;

import kotlin.reflect.p_2;

/**
 * String helpers the compiler generated for concatenations, under the name the shrinker gave them,
 * and the listener that logs a failed QR decode of LocalQrScanner.
 */
public final class e_2 implements FailureListener {
    public static String g(String prefix, int value) {
        return prefix + value;
    }

    public static String x(String first, String second) {
        return first + second;
    }

    public static String k(String first, String second, String third) {
        return first + second + third;
    }

    @Override
    public void onFailure(Exception exception) {
        p_2.w("LocalQrScanner", "二维码识别失败: " + exception.getMessage());
    }
}
