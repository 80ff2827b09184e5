package app.logging;

import java.io.IOException;

import org.apache.log4j.Level;
import org.apache.log4j.c_2;
import org.apache.log4j.helpers.e_2;
import org.apache.log4j.j_2;
import org.apache.log4j.k_2;
import org.apache.log4j.o_2;
import org.apache.log4j.r_2;

public final class LogConfig {
    public Level level;
    public String logFolder;
    public final String tag;
    public String fileName;
    public int maxBackupIndex;
    public long maxFileSize;
    public boolean immediateFlush;
    public final boolean useLogcat;
    public final boolean useFile;
    public final boolean resetConfiguration;

    public LogConfig() {
        Level debug = Level.DEBUG;

        this.logFolder = "%d %-5p [%t] %m%n";
        this.tag = "%m";
        this.fileName = "android-log4j.log";
        this.maxBackupIndex = 5;
        this.maxFileSize = 0x80000L;
        this.immediateFlush = true;
        this.useLogcat = true;
        this.useFile = true;
        this.resetConfiguration = true;
        this.level = debug;
    }

    public final void configure() {
        String pattern = k_2.i;
        c_2 rootLogger = j_2.a().h();
        if (this.resetConfiguration) {
            j_2.a().b();
        }
        e_2.a = false;
        if (this.useFile) {
            c_2 fileLogger = j_2.a().h();
            o_2 patternLayout = new o_2(this.logFolder);
            r_2 rollingFileAppender;
            try {
                rollingFileAppender = new r_2(patternLayout, this.fileName);
            } catch (IOException e) {
                throw new RuntimeException("Exception configuring log system", e);
            }
            rollingFileAppender.n = this.maxBackupIndex;
            rollingFileAppender.m = this.maxFileSize;
            rollingFileAppender.g = this.immediateFlush;
            fileLogger.a(rollingFileAppender);
        }
        if (this.useLogcat) {
            c_2 logcatLogger = j_2.a().h();
            o_2 tagLayout = new o_2(this.tag);
            logcatLogger.a(new LogcatAppender(tagLayout));
        }
        rootLogger.o(this.level);
    }
}
