package kotlin.reflect;

import android.util.Log;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;

/**
 * The glasses SDK's logger, under the name the shrinker gave it. Messages below level {@code a}
 * (android priorities) are dropped; app.logging.SdkLogSink writes the rest to logcat under the
 * print tag {@code d} and, once initLogger has set one, to the log4j logger {@code c}.
 * <p>
 * This class touches no android or log4j class itself: Robolectric never loads {@code kotlin.*}
 * classes into its sandbox, so the sink is loaded through the calling thread's class loader
 * (else this class's own).
 */
public final class p_2 implements inject.DeferredHandler {
    public static int a = Log.VERBOSE;
    public static String b = "QualerixSDK";
    /** An org.apache.log4j.Logger; typed Object so callers in any class loader can set it. */
    public static Object c;
    public static String d = b;
    public static boolean e;
    public static boolean f;

    private static final Map<ClassLoader, Consumer<Object[]>> SINKS = new WeakHashMap<>();

    public static void r(int priority, String tag, String msg) {
        r(priority, tag, msg, null);
    }

    public static void r(int priority, String tag, String msg, Throwable throwable) {
        if (priority >= a) {
            sink().accept(new Object[] {priority, tag, msg, throwable});
        }
    }

    public static void o(String tag, String msg) {
        r(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        r(Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        r(Log.WARN, tag, msg);
    }

    @SuppressWarnings("unchecked")
    private static synchronized Consumer<Object[]> sink() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Consumer<Object[]> sink = SINKS.get(loader);
        if (sink == null) {
            for (ClassLoader candidate : new ClassLoader[] {loader, p_2.class.getClassLoader()}) {
                try {
                    sink = (Consumer<Object[]>) Class.forName("app.logging.SdkLogSink", true, candidate)
                            .getDeclaredConstructor().newInstance();
                    break;
                } catch (ReflectiveOperationException | LinkageError ignored) {
                    // not visible from this loader: try the next one
                }
            }
            SINKS.put(loader, sink);
        }
        return sink;
    }

    /**
     * Maps a barcode value type number to its constant: 0 (unknown) to 12 (driver's licence) give
     * 1 to 13. Any other number gives 0, which is not a value type.
     */
    public static int x(int number) {
        return number >= 0 && number <= 12 ? number + 1 : 0;
    }
}
