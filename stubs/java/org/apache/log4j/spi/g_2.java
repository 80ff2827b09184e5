// Stands in for log4j's LoggerRepository under its shrunk name, with the members its shrunk
// callers use (getLogger a/f, resetConfiguration b, emitNoAppenderWarning c, getThreshold e,
// getRootLogger h, fireAddAppenderEvent i, isDisabled j, setThreshold k).
package org.apache.log4j.spi;

import org.apache.log4j.Level;
import org.apache.log4j.a_2;
import org.apache.log4j.c_2;
import org.apache.log4j.k_2;

public interface g_2 {
    k_2 a(String name);

    void b();

    void c(c_2 category);

    Level e();

    k_2 f(String name, f_2 factory);

    k_2 h();

    void i(k_2 logger, a_2 appender);

    boolean j(int level);

    void k(Level level);
}
