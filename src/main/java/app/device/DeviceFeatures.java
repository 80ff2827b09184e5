/*
 * Answers two device-capability questions from PackageManager system features, caching each answer
 * in a static Boolean so each feature is queried at most once per process; null means not yet
 * queried.
 */
package app.device;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.apps.common.proguard.SideEffectFree;

/**
 * 设备能力判定：是否为手表、是否声明 "cn.google" 系统特性。查询结果在进程内缓存。
 */
public final class DeviceFeatures implements DeviceCapability {

    public static final DeviceFeatures INSTANCE = new DeviceFeatures();

    /** 进程级缓存。 */
    public static Boolean watchCache;
    public static Boolean chinaCache;
    public static Boolean cachedFlagC;
    public static Boolean cachedFlagD;

    /** 设备声明了系统特性 "cn.google"，且系统版本低于 API 26 或不低于 API 30。 */
    @TargetApi(26)
    public static boolean isCnGoogleDevice(Context ctx) {
        // Fills the watch cache as a side effect; the returned value is not used here.
        isWatch(ctx);
        if (chinaCache == null) {
            chinaCache = ctx.getPackageManager().hasSystemFeature("cn.google");
        }
        // The version gate excludes API 26 through 29, so a cn.google device on API 28 returns
        // false.
        return chinaCache
                && (Build.VERSION.SDK_INT < 26
                || Build.VERSION.SDK_INT >= 30);
    }

    /** 设备为手表（系统特性 "android.hardware.type.watch"）。 */
    @TargetApi(20)
    @SideEffectFree
    public static boolean isWatch(Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        if (watchCache == null) {
            watchCache = pm.hasSystemFeature("android.hardware.type.watch");
        }
        return watchCache;
    }
}
