/*
 * Consumer that formats one log record array into a single line and writes it to logcat under
 * SdkLogger's print tag. It then writes the same line to log4j when SdkLogger holds a log4j
 * Logger. The array's slots are priority, tag, message and throwable, in that order.
 */
package app.logging;

import android.os.Process;
import android.util.Log;

import java.util.function.Consumer;

import kotlin.reflect.SdkLogger;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/** Writes one line of SdkLogger ({priority, tag, msg, throwable}) to logcat and log4j. */
public final class SdkLogSink implements Consumer<Object[]> {
    /**
     * log4j levels ordered to match Android priorities from VERBOSE upward, and indexed by
     * priority minus VERBOSE.
     */
    private static final Level[] LEVELS = {Level.TRACE, Level.DEBUG, Level.INFO, Level.WARN, Level.ERROR, Level.FATAL};

    @Override
    public void accept(Object[] line) {
        int priority = (Integer) line[0];
        Throwable throwable = (Throwable) line[3];
        StringBuilder text = new StringBuilder();
        if (SdkLogger.showPid) {
            text.append("[pid=").append(Process.myPid()).append("] ");
        }
        if (SdkLogger.showTid) {
            text.append("[tid=").append(Process.myTid()).append("] ");
        }
        // The prefixes come in a fixed order of pid, tid, then the bracketed tag, e.g. [pid=12]
        // [Net] hello when only the pid is shown.
        String msg = text.append('[').append(line[1]).append("] ").append(line[2]).toString();
        // Priorities below VERBOSE are written as verbose, and anything above ERROR goes to wtf.
        if (priority <= Log.VERBOSE) {
            Log.v(SdkLogger.printTag, msg, throwable);
        } else if (priority == Log.DEBUG) {
            Log.d(SdkLogger.printTag, msg, throwable);
        } else if (priority == Log.INFO) {
            Log.i(SdkLogger.printTag, msg, throwable);
        } else if (priority == Log.WARN) {
            Log.w(SdkLogger.printTag, msg, throwable);
        } else if (priority == Log.ERROR) {
            Log.e(SdkLogger.printTag, msg, throwable);
        } else {
            Log.wtf(SdkLogger.printTag, msg, throwable);
        }
        // The level index is clamped to the table: VERBOSE (2) gives TRACE, ERROR (6) gives index
        // 4, which is ERROR, and ASSERT (7) gives FATAL.
        if (SdkLogger.logger instanceof Logger) {
            ((Logger) SdkLogger.logger).log(LEVELS[Math.max(0, Math.min(priority - Log.VERBOSE, LEVELS.length - 1))], msg, throwable);
        }
    }
}
