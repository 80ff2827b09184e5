// Stands in for log4j's LogManager under its shrunk name: a() is the real default repository.
package org.apache.log4j;

import org.apache.log4j.helpers.LogLog;
import org.apache.log4j.helpers.e_2;
import org.apache.log4j.spi.LoggerRepository;
import org.apache.log4j.spi.f_2;
import org.apache.log4j.spi.g_2;

public class j_2 extends LogManager {
    public static g_2 a() {
        LogLog.setInternalDebugging(e_2.a);
        LoggerRepository repository = getLoggerRepository();
        return new g_2() {
            public k_2 a(String name) { return new k_2(repository.getLogger(name)); }
            public void b() { repository.resetConfiguration(); }
            public void c(c_2 category) { repository.emitNoAppenderWarning(category.category); }
            public Level e() { return repository.getThreshold(); }
            public k_2 f(String name, f_2 factory) { return new k_2(repository.getLogger(name, factory)); }
            public k_2 h() { return new k_2(repository.getRootLogger()); }
            public void i(k_2 logger, a_2 appender) { repository.fireAddAppenderEvent(logger.category, appender); }
            public boolean j(int level) { return repository.isDisabled(level); }
            public void k(Level level) { repository.setThreshold(level); }
        };
    }
}
