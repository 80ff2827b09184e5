/*
 * Static logging core keyed by priority 1 (verbose) to 5 (error). Each public level method funnels
 * into the synchronized readyPrintLog, which drops messages below filterLevel, builds the text and
 * picks the tag. It then sends the message to Android's Log or, once setLogcatConfig has created a
 * LogWriter, to that writer in place of Log. All state lives in static fields shared by every
 * caller: setLogcatConfig and setTAG change the tag and level, and enableEmoji and setEmojis
 * change the tag prefix.
 */
package com.qualerix.logger;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.qualerix.logger.manager.LogcatConfig;

import java.io.File;
import java.util.regex.Pattern;

import app.logging.LogConfig;

import logwriter.LogWriter;
import logwriter.LogWriterFactory;

import org.apache.log4j.Level;
import org.apache.log4j.LogManager;

public class RKLogger {

    /**
     * <p>日志过滤等级 </p>
     */
    public static int filterLevel = 1;

    /**
     * <p>模块 TAG</p>
     */
    public static String tag = "Example_Logger";

    /**
     * <p>print Log TAG</p>
     */
    private static String printTAG = "Example_Logger";
    /**
     * 是否开启 emoji
     */
    private static boolean enableEmoji = false;

    /**
     * 是否打印 pid
     */
    private static boolean isShowPid = false;

    /**
     * 是否打印 tid
     */
    private static boolean isShowTid = false;

    /**
     * <p>表情 </p>
     */
    private static String[] emojis = {" \uD83D\uDC3B ", " \uD83D\uDC25 ", " \uD83D\uDC38 ", " \uD83C\uDF26 ", " \uD83D\uDC94 "};


    /**
     * <p>日志记录到文件中的路径</p>
     */
    private static String logFilePath = null;

    /**
     * <p>日志存储的单例</p>
     */
    private static LogWriter logger = null;

    /**
     * A % that starts no format specifier: doubling it lets String.format print it as a literal
     * percent sign while every specifier still takes its argument.
     */
    static final Pattern STRAY_PERCENT = Pattern.compile("(?<!%)%(?!(\\d+\\$)?[-#+0,(<]*\\d*(\\.\\d+)?[a-zA-Z%])");


    /**
     * Fallback text: the format is kept unformatted and each argument's String.valueOf is appended
     * with no separator, so ("count=", 3, null) gives "count=3null".
     */
    private static String getLogInfo(String format, Object... args) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(format);
        for (Object obj : args) {
            stringBuffer.append(obj);
        }
        return stringBuffer.toString();
    }


    /**
     * <p>获取当前的日志存储路径</p>
     *
     * @return 日志记录到文件的路径，未开启日志写入路径时，将会返回提示
     */
    public static String getSaveFilePath() {
        // The path is returned only once a writer exists; otherwise the call returns the fixed
        // notice text.
        if (logger != null) {
            return logFilePath;
        } else {
            return "Log saving to file is not enabled";
        }
    }


    private static void printLog(int priority, String msg) {
        // Priorities 1 to 5 map to Log.v, d, i, w and e, and any other value is logged as verbose.
        switch (priority) {
            case 1:
                Log.v(printTAG, msg);
                break;
            case 2:
                Log.d(printTAG, msg);
                break;
            case 3:
                Log.i(printTAG, msg);
                break;
            case 4:
                Log.w(printTAG, msg);
                break;
            case 5:
                Log.e(printTAG, msg);
                break;
            default:
                Log.v(printTAG, msg);
                break;
        }
    }

    /**
     * 准备打印LOG<p></p>
     */
    private static synchronized void readyPrintLog(int priority, String format, Object... args) {
        // Lower numbers are less severe, so filterLevel 1 lets all five levels through and 5 keeps
        // only errors.
        if (priority < filterLevel) {
            return;
        }
        //对format进行过滤
        String msg;
        // Formatting is tried only when there is a percent sign and at least one argument;
        // otherwise the arguments are just appended, so ("id=", 7) gives "id=7".
        if (format.contains("%") && args.length > 0) {
            try {
                //对format进行过滤
                msg = String.format(STRAY_PERCENT.matcher(format).replaceAll("%%"), args);
            } catch (Exception e) {
                // If String.format throws, for example "%d" given a String, the message falls back
                // to plain concatenation and the stack trace is printed.
                msg = getLogInfo(format, args);
                e.printStackTrace();
            }
        } else {
            msg = getLogInfo(format, args);
        }
        // emojis[priority - 1] maps priority 1..5 to indexes 0..4, so an array passed to setEmojis
        // needs at least five entries while emoji is on. The tag is rebuilt from tag on each call,
        // so emojis never stack and a tag set by setTAG shows at once.
        if (enableEmoji) {
            printTAG = emojis[priority - 1] + tag;
        } else {
            printTAG = tag;
        }
        if (logger != null) {
            // The pid and tid prefixes go only to file output and last only for this call, because
            // the plain tag is restored afterwards and the lock keeps other threads from seeing
            // it. With pid 1234 and tid 5678 the tag reads "[1234]-[5678]" followed by the tag.
            String baseTag = printTAG;
            if (isShowTid) {
                printTAG = "[" + android.os.Process.myTid() + "]" + printTAG;
            }
            if (isShowPid) {
                printTAG = "[" + android.os.Process.myPid() + "]-" + printTAG;
            }
            saveAndPrintLog(priority, msg);
            printTAG = baseTag;
        } else {
            printLog(priority, msg);
        }
    }

    /**
     * <p>存储LOG</p>
     */
    private static void saveAndPrintLog(int priority, String msg) {
        // Runs only from readyPrintLog, with the class lock held and logger non-null; printTAG
        // here may carry the pid and tid prefix.
        switch (priority) {
            case 1:
                logger.verbose(printTAG, msg);
                break;
            case 2:
                logger.debug(printTAG, msg);
                break;
            case 3:
                logger.info(printTAG, msg);
                break;
            case 4:
                logger.warning(printTAG, msg);
                break;
            case 5:
                logger.error(printTAG, msg);
                break;
            default:
                Log.v(printTAG, msg);
                break;
        }
    }

    /**
     * <p> 设置保存日志到文件中的配置</p>
     * LogcatConfig 包含了一些配置信息  例如是否保存文件到本地等设置
     */
    public static void setLogcatConfig(Context context, LogcatConfig logcatConfig) {
        // A null or empty module keeps the current tag, and a level of 1 or below keeps the
        // current filterLevel, so this method can't set the level to 1; setTAG can set any value.
        if (!TextUtils.isEmpty(logcatConfig.getModule())) {
            tag = logcatConfig.getModule();
        }
        if (logcatConfig.getFilterLevel() > 1) {
            filterLevel = logcatConfig.getFilterLevel();
        }
        printTAG = tag;
        if (logcatConfig.isSaveLogInfo()) {
            //获取文件路径
            logFilePath = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
            // With an empty or null name the file becomes LogInfo/Log.txt under the app's external
            // documents directory; otherwise the name is joined directly to that directory.
            if (TextUtils.isEmpty(logcatConfig.getFileName())) {
                logFilePath += File.separator + "LogInfo" + File.separator + "Log.txt";
            } else {
                logFilePath += File.separator + logcatConfig.getFileName();
            }
            // The writer is set up only once; later calls with saving on only recompute
            // logFilePath and leave the writer and the pid and tid flags as they were.
            if (logger == null) {
                LogConfig logConfig = new LogConfig();
                logConfig.fileName = logFilePath;
                // TRACE is set both in the file config and on the "org.apache" logger; the log4j
                // pattern writes the date, the level padded to five characters, the thread name
                // and the message on each line.
                Level level = logConfig.level = Level.TRACE;
                LogManager.getLogger("org.apache").setLevel(level);
                logConfig.filePattern = "%d %-5p [%t] %m%n";
                //设置单个文件大小
                logConfig.maxFileSize = logcatConfig.getFileCacheSize();
                //设置存储的最大文件个数
                logConfig.maxBackupIndex = logcatConfig.getFileNum();
                logConfig.immediateFlush = true;
                logConfig.configure();
                isShowPid = logcatConfig.isShowPid();
                isShowTid = logcatConfig.isShowTid();
                logger = LogWriterFactory.create("");
            }
        }
    }


    /**
     * <p>设置Logger TAG 和过滤等级</p>
     *
     * @param TAG    自定义模块的TAG
     * @param filter 过滤等级
     */
    public synchronized static void setTAG(String TAG, int filter) {
        // Uses the same class lock as readyPrintLog, so no message sees a tag from one call and a
        // level from another.
        tag = TAG;
        filterLevel = filter;
    }

    /**
     * <p>verbose 等级日志的打印</p>
     */
    public static void v(String format, Object... args) {
        RKLogger.verbose(format, args);
    }

    /**
     * <p>verbose 等级日志的打印</p>
     */
    public static void verbose(String format, Object... args) {
        // Verbose is priority 1; debug, info, warning and error pass 2 to 5, and each short name
        // calls its long form.
        readyPrintLog(1, format, args);
    }

    /**
     * <p>d 等级日志的打印</p>
     */
    public static void d(String format, Object... args) {
        RKLogger.debug(format, args);
    }

    /**
     * <p>d 等级日志的打印</p>
     */
    public static void debug(String format, Object... args) {
        readyPrintLog(2, format, args);
    }

    /**
     * <p>i 等级日志的打印</p>
     */
    public static void i(String format, Object... args) {
        RKLogger.info(format, args);
    }

    /**
     * <p>info 等级日志的打印</p>
     */
    public static void info(String format, Object... args) {
        readyPrintLog(3, format, args);
    }

    /**
     * <p>w 等级日志的打印</p>
     */
    public static void w(String format, Object... args) {
        RKLogger.warning(format, args);
    }

    /**
     * <p>warning 等级日志的打印</p>
     */
    public static void warning(String format, Object... args) {
        readyPrintLog(4, format, args);
    }

    /**
     * <p>e 等级日志的打印</p>
     */
    public static void e(String format, Object... args) {
        RKLogger.error(format, args);
    }


    /**
     * <p>error 等级日志的打印</p>
     */
    public static void error(String format, Object... args) {
        readyPrintLog(5, format, args);
    }


    /**
     * <p>是否开启表情</p>
     */
    public static void enableEmoji(boolean enable) {
        // Takes effect from the next message, because readyPrintLog rebuilds the tag on each call.
        enableEmoji = enable;
    }

    /**
     * 可自定义表情
     */
    public static void setEmojis(String[] emoji) {
        // The array is stored as given, not copied; readyPrintLog reads index priority - 1 from
        // it.
        emojis = emoji;
    }


}
