package kotlin.reflect;

import android.os.Process;
import android.util.Log;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * The glasses SDK's logger, under the name the shrinker gave it. Messages below level {@code a} are
 * dropped; the rest go to logcat under the print tag {@code d} and, once initLogger has set one, to
 * the log4j logger {@code c}.
 */
public final class p_2 {
    public static int a = Log.VERBOSE;
    public static String b = "QualerixSDK";
    public static Logger c;
    public static String d = b;
    public static boolean e;
    public static boolean f;

    public static void r(int priority, String tag, String msg) {
        r(priority, tag, msg, null);
    }

    public static void r(int priority, String tag, String msg, Throwable throwable) {
        if (priority < a) {
            return;
        }
        StringBuilder line = new StringBuilder();
        if (e) {
            line.append("[pid=").append(Process.myPid()).append("] ");
        }
        if (f) {
            line.append("[tid=").append(Process.myTid()).append("] ");
        }
        line.append('[').append(tag).append("] ").append(msg);
        String text = line.toString();
        Log.println(priority, d, throwable == null ? text : text + '\n' + Log.getStackTraceString(throwable));
        Logger logger = c;
        if (logger != null) {
            logger.log(priority <= Log.VERBOSE ? Level.TRACE : priority == Log.DEBUG ? Level.DEBUG
                    : priority == Log.INFO ? Level.INFO : priority == Log.WARN ? Level.WARN
                    : priority == Log.ERROR ? Level.ERROR : Level.FATAL, text, throwable);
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
}
