package app.logging;

import java.io.IOException;

import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.RollingFileAppender;
import org.apache.log4j.helpers.LogLog;

public final class LogConfig {
    public Level level;
    public String filePattern;
    public final String logcatPattern;
    public String fileName;
    public int maxBackupIndex;
    public long maxFileSize;
    public boolean immediateFlush;
    public final boolean useLogcat;
    public final boolean useFile;
    public final boolean resetConfiguration;

    public LogConfig() {
        this.filePattern = "%d %-5p [%t] %m%n";
        this.logcatPattern = "%m";
        this.fileName = "android-log4j.log";
        this.maxBackupIndex = 5;
        this.maxFileSize = 0x80000L;
        this.immediateFlush = true;
        this.useLogcat = true;
        this.useFile = true;
        this.resetConfiguration = true;
        this.level = Level.DEBUG;
    }

    public final void configure() {
        Logger rootLogger = LogManager.getRootLogger();
        if (this.resetConfiguration) {
            LogManager.resetConfiguration();
        }
        LogLog.setInternalDebugging(false);
        if (this.useFile) {
            Logger fileLogger = LogManager.getRootLogger();
            PatternLayout patternLayout = new PatternLayout(this.filePattern);
            RollingFileAppender rollingFileAppender;
            try {
                rollingFileAppender = new RollingFileAppender(patternLayout, this.fileName);
            } catch (IOException e) {
                throw new RuntimeException("Exception configuring log system", e);
            }
            rollingFileAppender.setMaxBackupIndex(this.maxBackupIndex);
            rollingFileAppender.setMaximumFileSize(this.maxFileSize);
            rollingFileAppender.setImmediateFlush(this.immediateFlush);
            fileLogger.addAppender(rollingFileAppender);
        }
        if (this.useLogcat) {
            Logger logcatLogger = LogManager.getRootLogger();
            PatternLayout messageLayout = new PatternLayout(this.logcatPattern);
            logcatLogger.addAppender(new LogcatAppender(messageLayout));
        }
        rootLogger.setLevel(this.level);
    }
}
