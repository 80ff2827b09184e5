/*
 * Sends each message to a log4j logger picked per call from name and tag, mapping the five methods
 * onto log4j levels, with verbose going to TRACE.
 */
package logwriter;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * RKLogger 的文件写入器：每条日志交给以 tag 命名的 log4j logger（在 name 之下），
 * 由 LogConfig 配置的根 appender（滚动文件与 logcat）写出。
 */
public final class LogWriter {
    private final String name;

    LogWriter(String name) {
        this.name = name;
    }

    public void verbose(String tag, String msg) {
        write(Level.TRACE, tag, msg);
    }

    public void debug(String tag, String msg) {
        write(Level.DEBUG, tag, msg);
    }

    public void info(String tag, String msg) {
        write(Level.INFO, tag, msg);
    }

    public void warning(String tag, String msg) {
        write(Level.WARN, tag, msg);
    }

    public void error(String tag, String msg) {
        write(Level.ERROR, tag, msg);
    }

    private void write(Level level, String tag, String msg) {
        // With name "cam" and tag "Net" the logger is "cam.Net", a child of "cam" in log4j's
        // hierarchy; an empty name uses "Net" alone.
        Logger.getLogger(name.isEmpty() ? tag : name + "." + tag).log(level, msg);
    }
}
