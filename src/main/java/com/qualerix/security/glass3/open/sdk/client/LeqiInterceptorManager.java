/*
 * Lifecycle observer that tracks whether the app is in the foreground and, on its first successful
 * foreground entry, registers one event listener with the device service. onStart sets
 * interceptionEnabled to true and keeps trying the registration until it succeeds once; onStop
 * only clears the flag. The flags are public static AtomicBooleans that can be read from any
 * thread.
 */
package com.qualerix.security.glass3.open.sdk.client;

import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import device.DeviceService;

import deviceevent.DeviceEventListener;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.reflect.SdkLogger;

import securityclient.SecurityServiceFacade;

/**
 * App 前后台生命周期管理器。
 *
 * 监听 APP 前后台切换，动态控制拦截开关；
 * 首次进入前台时注册 DeviceEventListener，主监听器不可用时改用 device 监听器。
 */
public final class LeqiInterceptorManager implements DefaultLifecycleObserver {

    /** The one instance; the app calls its onStart/onStop when it enters foreground/background. */
    public static final LeqiInterceptorManager instance;

    /**
     * 拦截开关：APP 在前台为 true，在后台为 false
     */
    public static final AtomicBoolean interceptionEnabled;

    /** 标记是否已注册 DeviceEventListener */
    public static final AtomicBoolean listenerRegistered;

    /** 标记是否已激活 fallback 模式（使用 device 监听器替代 SDK 监听器） */
    public static final AtomicBoolean fallbackActive;

    /** 接收设备事件的监听器 */
    public static final DeviceEventListener deviceListener;

    static {
        // All of these fields are built when the class loads, so interception counts as enabled
        // before the first onStart.
        instance = new LeqiInterceptorManager();
        interceptionEnabled = new AtomicBoolean(true);
        listenerRegistered = new AtomicBoolean(false);
        fallbackActive = new AtomicBoolean(false);
        // A Stub with no overrides; this same object is used for both primary and fallback
        // registration.
        deviceListener = new DeviceEventListener.Stub() {};
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        interceptionEnabled.set(true);
        // 延迟到 SDK 可用后再注册，避免启动时 SDK 未初始化
        if (!listenerRegistered.get()) {
            try {
                DeviceService dev = (DeviceService) SecurityServiceFacade.getService(DeviceService.class, "device");
                if (dev != null) {
                    try {
                        dev.registerListener(deviceListener);
                        fallbackActive.set(false);
                        SdkLogger.log(Log.VERBOSE, "LeqiInterceptorManager", "SDK primary DeviceEventListener registered");
                    } catch (Throwable e) {
                        SdkLogger.log(Log.INFO, "LeqiInterceptorManager", "Primary listener unavailable, fallback to device listener: " + e.getMessage());
                        dev.registerFallbackListener(deviceListener);
                        fallbackActive.set(true);
                        SdkLogger.log(Log.VERBOSE, "LeqiInterceptorManager", "SDK fallback DeviceEventListener registered");
                    }
                    // Set only after one of the two registrations returned without throwing.
                    listenerRegistered.set(true);
                } else {
                    SdkLogger.log(Log.INFO, "LeqiInterceptorManager", "DeviceService not ready, SDK listener deferred");
                }
            } catch (Exception e) {
                SdkLogger.log(Log.WARN, "LeqiInterceptorManager", "Failed to register SDK listener: " + e.getMessage());
            }
        }
        SdkLogger.log(Log.VERBOSE, "LeqiInterceptorManager", "App foreground - leqi interception enabled");
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        // Only the flag changes; the listener stays registered while the app is in the background.
        interceptionEnabled.set(false);
        SdkLogger.log(Log.VERBOSE, "LeqiInterceptorManager", "App background - leqi interception disabled");
    }

    private LeqiInterceptorManager() {
    }
}
