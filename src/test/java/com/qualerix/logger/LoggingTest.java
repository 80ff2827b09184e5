/*
 * Tests the logging layer. RKLogger and Logger write to Robolectric's ShadowLog and, when saving
 * is on, to a log4j file that rolls over by size. LogConfig writes its messages to the file it is
 * given, and SdkLogger filters by level and forwards to an optional log4j logger. The loggers keep
 * static state shared across tests, so reset restores a baseline first and the SdkLogger test
 * restores its fields in finally.
 */
package com.qualerix.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;
import android.os.Process;
import android.util.Log;

import com.qualerix.logger.manager.LogcatConfig;

import java.io.File;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import app.logging.LogConfig;

import kotlin.reflect.SdkLogger;

import org.apache.log4j.LogManager;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void reset() throws Exception {
        // Clears RKLogger's private static logger field by reflection and resets log4j, so no file
        // writer from an earlier test remains.
        Field writer = RKLogger.class.getDeclaredField("logger");
        writer.setAccessible(true);
        writer.set(null, null);
        LogManager.resetConfiguration();
        // Baseline for every test: tag T at level 1, emoji off and a default LogcatConfig.
        RKLogger.setTAG("T", 1);
        RKLogger.enableEmoji(false);
        RKLogger.setLogcatConfig(context, new LogcatConfig());
    }

    private static String logs(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.type).append(' ').append(item.msg).append('\n');
        }
        return text.toString();
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    @Test
    public void setLogcatConfigSavesToRollingFileAndLogcat() throws Exception {
        // With filterLevel 2 the verbose call is dropped. Saving goes to r/log.txt under the
        // external documents directory, keeping one backup of a 150-size cache.
        LogcatConfig config = LogcatConfig.configBuilder().tag("Save").filterLevel(2).isSaveLogInfo(true)
                .fileName("r/log.txt").fileNum(1).fileCacheSize(150).build();
        config.setShowPid(true);
        config.setShowTid(true);
        RKLogger.setLogcatConfig(context, config);
        RKLogger.v("dropped");
        RKLogger.w("first", 1);
        // The 150-character line pushes the file past its limit. WARN and ERROR end up in
        // log.txt.1, "after" starts the live file, and with fileNum 1 there is no .2.
        Logger.e("x".repeat(150));
        RKLogger.i("after");

        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "r/log.txt");
        assertEquals(file.getAbsolutePath(), RKLogger.getSaveFilePath());
        String rolled = read(new File(file.getPath() + ".1"));
        // Lines follow the pattern date time level [thread] message. The arguments of w("first",
        // 1) are joined as "first1".
        assertTrue(rolled, rolled.matches("(?s)\\S+ \\S+ WARN  \\[.+\\] first1\n.* ERROR \\[.+\\] x{150}\n"));
        assertTrue(read(file).endsWith(" INFO  [" + Thread.currentThread().getName() + "] after\n"));
        assertFalse(new File(file.getPath() + ".2").exists());
        // With pid and tid shown, the logcat tag becomes [pid]-[tid] followed by Save.
        String tag = "[" + Process.myPid() + "]-[" + Process.myTid() + "]Save";
        assertEquals(Log.WARN + " first1\n" + Log.ERROR + " " + "x".repeat(150) + "\n" + Log.INFO + " after\n", logs(tag));
    }

    @Test
    public void printFiltersFormatsAndTagsWithEmoji() {
        // Level 3 drops d. Arguments are joined when no format applies: "a", 1, null becomes
        // "a1null". "%d%% of %s" formats to "5% of n", and the lone % in "%d% of %s" still gives
        // "6% of m".
        RKLogger.setTAG("T", 3);
        RKLogger.d("dropped");
        RKLogger.i("a", 1, null);
        RKLogger.i("100%");
        Logger.i("%d%% of %s", 5, "n");
        RKLogger.i("%d% of %s", 6, "m");
        Logger.d(null);
        // With emoji on, each level gets its own emoji-prefixed tag, so the error and warn lines
        // are asserted under separate tags. Turning emoji off goes back to plain T.
        RKLogger.enableEmoji(true);
        RKLogger.e("boom");
        Logger.w("50%");
        RKLogger.enableEmoji(false);
        RKLogger.i("back");
        RKLogger.setTAG("U", 3);
        RKLogger.i("renamed");
        assertEquals(Log.INFO + " a1null\n" + Log.INFO + " 100%\n" + Log.INFO + " 5% of n\n" + Log.INFO + " 6% of m\n"
                + Log.INFO + " back\n", logs("T"));
        assertEquals(Log.ERROR + " boom\n", logs(" \uD83D\uDC94 T"));
        assertEquals(Log.WARN + " 50%\n", logs(" \uD83C\uDF26 T"));
        assertEquals(Log.INFO + " renamed\n", logs("U"));
        // When saving is not configured, getSaveFilePath returns this message instead of a path.
        assertEquals("Log saving to file is not enabled", RKLogger.getSaveFilePath());
    }

    @Test
    public void defaultLogConfigWritesTheMessageToItsFile() throws Exception {
        LogConfig config = new LogConfig();
        config.fileName = new File(context.getCacheDir(), "default.log").getPath();
        // After configure, a logger of any name writes to the given file in the same pattern as
        // RKLogger's files.
        config.configure();
        org.apache.log4j.Logger.getLogger("any").info("kept");
        assertTrue(read(new File(config.fileName)).endsWith(" INFO  [" + Thread.currentThread().getName() + "] kept\n"));
    }

    @Test
    public void sdkLoggerFiltersByLevelAndWritesToLog4j() {
        StringWriter out = new StringWriter();
        org.apache.log4j.Logger log = org.apache.log4j.Logger.getLogger("sdk");
        log.addAppender(new WriterAppender(new PatternLayout("%p %m%n"), out));
        // INFO hides d. The i call before logger is set reaches only logcat. The w and log calls
        // after it reach both logcat and log4j, the latter with the stack trace.
        SdkLogger.level = Log.INFO;
        SdkLogger.printTag = "SDK";
        try {
            SdkLogger.d("A", "hidden");
            SdkLogger.i("A", "before");
            SdkLogger.logger = log;
            SdkLogger.w("A", "shown");
            SdkLogger.log(Log.ERROR, "B", "bad", new IllegalStateException("cause"));
        } finally {
            // These are static fields, so they are restored even if an assertion inside fails.
            SdkLogger.level = Log.VERBOSE;
            SdkLogger.logger = null;
            SdkLogger.printTag = SdkLogger.tag;
        }
        assertTrue(out.toString(), out.toString().startsWith("WARN [A] shown\nERROR [B] bad\njava.lang.IllegalStateException: cause\n"));
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("SDK");
        // ShadowLog holds the three entries that pass the level, "before", "shown" and "bad", each
        // prefixed with [tag]. The last keeps its throwable.
        assertEquals(3, items.size());
        assertEquals("[A] before", items.get(0).msg);
        assertEquals("[B] bad", items.get(2).msg);
        assertEquals("cause", items.get(2).throwable.getMessage());
    }
}
