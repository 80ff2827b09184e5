/*
 * Static facade over RKLogger that formats each message itself before passing it on. Stray percent
 * signs in the format are doubled, and the result is run through String.format with the caller's
 * arguments. The finished text goes to the RKLogger method of the same name with no arguments.
 * Because no arguments follow, RKLogger appends that text as it is and never formats it again, so
 * percent signs that come from argument values survive.
 */
package com.qualerix.logger;

/**
 * The short names d, e, i, v and w build the same text as debug, error, info, verbose and warning,
 * and RKLogger routes each pair to the same priority.
 */
public class Logger {

    /**
     * 过滤String中的%
     */
    private static String replaced(String str) {
        // "50% of %d" becomes "50%% of %d": the stray % prints as itself, the %d takes its argument.
        return RKLogger.STRAY_PERCENT.matcher(str).replaceAll("%%");
    }

    /**
     * Formatting happens here, before RKLogger checks filterLevel, so the string is built even for
     * messages that are then dropped.
     */
    public static void d(String format, Object... args) {
        // A format error, such as a specifier with no matching argument, prints a stack trace and
        // logs nothing for that call.
        try {
            RKLogger.d(String.format(replaced(format), args));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void debug(String format, Object... args) {
        try {
            RKLogger.debug(String.format(replaced(format), args));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void e(String format, Object... args) {
        try {
            RKLogger.e(String.format(replaced(format), args));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void error(String format, Object... args) {
        try {
            RKLogger.error(String.format(replaced(format), args));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void i(String format, Object... args) {
        try {
            RKLogger.i(String.format(replaced(format), args));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void info(String format, Object... args) {
        try {
            RKLogger.info(String.format(replaced(format), args));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void v(String format, Object... args) {
        try {
            RKLogger.v(String.format(replaced(format), args));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void verbose(String format, Object... args) {
        try {
            RKLogger.verbose(String.format(replaced(format), args));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void w(String format, Object... args) {
        try {
            RKLogger.w(String.format(replaced(format), args));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void warning(String format, Object... args) {
        try {
            RKLogger.warning(String.format(replaced(format), args));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
