// Stands in for log4j's LoggerRepository under its shrunk names, with the members NoOpLogger
// implements (getLogger a/f, resetConfiguration b, emitNoAppenderWarning c, getThreshold e,
// getRootLogger h, fireAddAppenderEvent i, isDisabled j, setThreshold k): NoOpLogger is also
// slf4j's ILoggerFactory, whose getLogger(String) the real interface's would clash with.
package org.apache.log4j.spi;

import org.apache.log4j.Appender;
import org.apache.log4j.Category;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public interface g_2 {
    Logger a(String name);

    void b();

    void c(Category category);

    Level e();

    Logger f(String name, LoggerFactory factory);

    Logger h();

    void i(Logger logger, Appender appender);

    boolean j(int level);

    void k(Level level);
}
