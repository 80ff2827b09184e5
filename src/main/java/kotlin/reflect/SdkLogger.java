/*
 * Filters log calls by priority and forwards the rest, as a four-element array of priority, tag,
 * message and throwable, to a sink object loaded by name and cached per context class loader. d, i
 * and w are shortcuts for log with fixed android priorities, and the public static fields are
 * settings shared by every caller.
 */
package kotlin.reflect;

import android.util.Log;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;

/**
 * The glasses SDK's logger. Messages below {@code level} (android priorities) are dropped;
 * app.logging.SdkLogSink writes the rest to logcat under {@code printTag} and, once initLogger has
 * set one, to the log4j {@code logger}.
 * <p>
 * This class touches no android or log4j class itself: Robolectric never loads {@code kotlin.*}
 * classes into its sandbox, so the sink is loaded through the calling thread's class loader
 * (else this class's own).
 */
public final class SdkLogger implements com.google.firebase.inject.Deferred.DeferredHandler {
    public static int level = Log.VERBOSE;
    public static String tag = "QualerixSDK";
    /** An org.apache.log4j.Logger; typed Object so callers in any class loader can set it. */
    public static Object logger;
    /**
     * Copied from tag once when the class loads; assigning tag later leaves printTag unchanged.
     */
    public static String printTag = tag;
    public static boolean showPid;
    public static boolean showTid;

    /**
     * Weak keys let a discarded class loader, and the sink it loaded, be collected; the map isn't
     * thread-safe, hence the synchronized sink().
     */
    private static final Map<ClassLoader, Consumer<Object[]>> SINKS = new WeakHashMap<>();

    public static void log(int priority, String tag, String msg) {
        log(priority, tag, msg, null);
    }

    public static void log(int priority, String tag, String msg, Throwable throwable) {
        // With android priorities VERBOSE 2 through ERROR 6, setting level to Log.INFO (4) drops d
        // calls (3) and passes i and w.
        if (priority >= level) {
            sink().accept(new Object[] {priority, tag, msg, throwable});
        }
    }

    public static void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        log(Log.WARN, tag, msg);
    }

    @SuppressWarnings("unchecked")
    private static synchronized Consumer<Object[]> sink() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Consumer<Object[]> sink = SINKS.get(loader);
        if (sink == null) {
            // The context loader is tried first, then this class's own; the first that can load
            // and construct the sink is used.
            for (ClassLoader candidate : new ClassLoader[] {loader, SdkLogger.class.getClassLoader()}) {
                try {
                    sink = (Consumer<Object[]>) Class.forName("app.logging.SdkLogSink", true, candidate)
                            .getDeclaredConstructor().newInstance();
                    break;
                } catch (ReflectiveOperationException | LinkageError ignored) {
                    // not visible from this loader: try the next one
                }
            }
            // Cached under the context loader even when the sink came from the fallback loader, so
            // each loader with a loaded sink resolves it only once.
            SINKS.put(loader, sink);
        }
        return sink;
    }

    /**
     * Maps a barcode value type number to its constant: 0 (unknown) to 12 (driver's licence) give
     * 1 to 13. Any other number gives 0, which is not a value type.
     */
    public static int barcodeValueType(int number) {
        // For example 5 gives 6, 12 gives 13, and 13 or -1 give 0.
        return number >= 0 && number <= 12 ? number + 1 : 0;
    }
}
