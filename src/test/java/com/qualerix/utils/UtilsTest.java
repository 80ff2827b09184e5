/*
 * Covers small helpers from com.qualerix.utils and app.* under Robolectric. Each test drives one
 * helper through the Android service or property it reads, set up first through Robolectric
 * shadows. Base and Target provide private instance, inherited and static fields for
 * QuietReflector. Pooled is a public class with an implicit no-arg constructor, used by RKPool and
 * as the service class for ServiceHelper. The other tests cover service binding and rebinding,
 * network type and address lookup, system properties and cached device features.
 */
package com.qualerix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemProperties;

import app.device.DeviceFeatures;
import app.util.WifiUtils;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    static class Base {
        private String inherited = "base";
    }

    /**
     * Target's inherited field lives only in Base, so lookup has to walk up to the superclass.
     * counter is static, so it can be written with a null receiver.
     */
    static class Target extends Base {
        private static int counter = 1;
        private String secret = "s";
    }

    public static class Pooled {
    }

    @Test
    public void quietReflectorReadsAndWritesFieldsAndSwallowsFailures() {
        Target target = new Target();
        assertEquals("s", QuietReflector.with(target).field("secret").get());
        assertEquals("base", QuietReflector.with(target).field("inherited").get());
        QuietReflector.with(target).field("secret").set("t");
        assertEquals("t", QuietReflector.on(Target.class).field("secret").get(target));
        // The class is loaded by name through the given loader, and set(null, 5) writes the static
        // counter, which the next assert reads directly.
        QuietReflector.on(Target.class.getName(), Target.class.getClassLoader()).field("counter").set(null, 5);
        assertEquals(5, Target.counter);

        // Failures come back as null instead of exceptions. This covers an unknown field, an
        // instance field read with no bound object, a bound object of the wrong type, and an
        // unknown class name, where on() itself returns null.
        assertNull(QuietReflector.with(target).field("missing").get());
        assertNull(QuietReflector.on(Target.class).field("secret").get());
        assertNull(QuietReflector.on(Target.class).bind("not a target").field("secret").get());
        assertNull(QuietReflector.on("no.such.Type"));
    }

    @Test
    public void poolAndSingletonReuseTheirObjects() {
        // recycle(first) returns the object to the pool and recycle(null) is ignored, so the next
        // obtain gives back first and the one after creates a new Pooled. Integer has no no-arg
        // constructor, so obtain on its pool returns null.
        RKPool<Pooled> pool = new RKPool<>(Pooled.class);
        Pooled first = pool.obtain();
        pool.recycle(first);
        pool.recycle(null);
        assertSame(first, pool.obtain());
        assertNotSame(first, pool.obtain());
        assertNull(new RKPool<>(Integer.class).obtain());

        List<String> made = new ArrayList<>();
        // create() returns null on its first call and "one" afterwards. get() calls create again
        // while nothing is cached and then keeps the value, so three get calls run create exactly
        // twice.
        RKSingleton<String> single = new RKSingleton<String>() {
            @Override
            public String create() {
                made.add("x");
                return made.size() < 2 ? null : "one";
            }
        };
        assertNull(single.get());
        assertEquals("one", single.get());
        assertEquals("one", single.get());
        assertEquals(2, made.size());
    }

    @Test
    public void serviceBinderConnectsAndRebindsAfterDeath() {
        ComponentName component = new ComponentName("com.example.svc", "com.example.svc.Service");
        Binder binder = new Binder();
        // Robolectric is told to answer a bind to this component with binder.
        shadowOf(app).setComponentNameAndServiceForBindService(component, binder);
        List<IBinder> connected = new ArrayList<>();
        ServiceBinder serviceBinder = new ServiceBinder();
        serviceBinder.bind(app, component.getPackageName(), component.getClassName(), new ServiceBinder.OnServiceConnection() {
            @Override
            public void onConnected(IBinder service) {
                connected.add(service);
            }

            @Override
            public void onDisconnected() {
            }
        });
        // Idling the looper delivers the first connection. binderDied makes ServiceBinder bind
        // again, and the second idle delivers that connection, so the callback sees the same
        // binder twice.
        ShadowLooper.idleMainLooper();
        serviceBinder.binderDied();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(binder, binder), connected);

        // An unbindable component makes bindService fail. bind then throws a RuntimeException
        // whose message is a fixed text followed by the package and class names with no separator.
        shadowOf(app).declareComponentUnbindable(new ComponentName("p", "C"));
        try {
            new ServiceBinder().bind(app, "p", "C", null);
            throw new AssertionError("bound");
        } catch (RuntimeException e) {
            assertEquals("the service is not existpC", e.getMessage());
        }
    }

    @Test
    public void serviceHelperStartsInForegroundFromAndroidO() {
        List<String> calls = new ArrayList<>();
        // The wrapper records which start method is used. Its getApplicationContext returns the
        // wrapper itself, so ServiceHelper's calls reach these overrides rather than the real
        // application. On the SDK level the runner uses, startForegroundService is expected, with
        // a component built from the app's package and the Pooled class.
        Context context = new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }

            @Override
            public ComponentName startForegroundService(Intent service) {
                calls.add("foreground " + service.getComponent().flattenToShortString());
                return service.getComponent();
            }

            @Override
            public ComponentName startService(Intent service) {
                calls.add("background");
                return null;
            }
        };
        ServiceHelper.startService(context, Pooled.class, new Intent("act"));
        assertEquals(List.of("foreground " + app.getPackageName() + "/" + Pooled.class.getName()), calls);
    }

    @Test
    public void networkStateAndAddresses() throws Exception {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // getIPAddress is null before init, since the instance has no Context to read from yet.
        NetworkUtils utils = new NetworkUtils().getInstance();
        assertNull(utils.getIPAddress());
        utils.init(app);

        // No active network gives NETWORK_NONE. An Ethernet network gives NETWORK_ETHERNET, but
        // isConnect still reports false there.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(NetworkUtils.NetworkType.NETWORK_NONE.value(), NetworkUtils.getNetWorkState(app));
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(NetworkUtils.NetworkType.NETWORK_ETHERNET.value(), NetworkUtils.getNetWorkState(app));
        assertFalse(utils.isConnect());

        // Without an address on the Wi-Fi connection info, WifiUtils returns an empty string. Once
        // the address and an active Wi-Fi network are set, the state becomes NETWORK_WIFI,
        // isConnect turns true, and NetworkUtils and WifiUtils both return that address as a
        // dotted string.
        assertEquals("", WifiUtils.getWifiIpAddress(app));
        shadowOf(app.getSystemService(WifiManager.class).getConnectionInfo()).setInetAddress(InetAddress.getByName("10.1.2.3"));
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(NetworkUtils.NetworkType.NETWORK_WIFI.value(), NetworkUtils.getNetWorkState(app));
        assertTrue(utils.isConnect());
        assertEquals("10.1.2.3", utils.getIPAddress());
        assertEquals("10.1.2.3", WifiUtils.getWifiIpAddress(app));
    }

    @Test
    public void systemPropertiesAndDeviceFeatures() {
        // getIntProperty parses a set value and returns -1 for an unset key. get returns the raw
        // string, and getStringProperty returns null for an empty key.
        SystemProperties.set("persist.h5.count", "42");
        assertEquals(42, SystemPropertyUtil.getIntProperty("persist.h5.count"));
        assertEquals("42", SystemPropertyUtil.get("persist.h5.count"));
        assertEquals(-1, SystemPropertyUtil.getIntProperty("persist.h5.unset"));
        assertNull(SystemPropertyUtil.getStringProperty(""));

        // DeviceFeatures keeps its answers in the static watchCache and chinaCache fields.
        // Clearing them makes the first calls read the package manager. After the feature is
        // removed, isCnGoogleDevice still answers true from the cache.
        DeviceFeatures.watchCache = null;
        DeviceFeatures.chinaCache = null;
        shadowOf(app.getPackageManager()).setSystemFeature("cn.google", true);
        assertTrue(DeviceFeatures.isCnGoogleDevice(app));
        assertFalse(DeviceFeatures.isWatch(app));
        shadowOf(app.getPackageManager()).setSystemFeature("cn.google", false);
        assertTrue(DeviceFeatures.isCnGoogleDevice(app));
    }
}
