// Stands in for log4j's PatternLayout under its shrunk name: the real PatternLayout.
package org.apache.log4j;

import org.apache.log4j.spi.LoggingEvent;

public class o_2 extends PatternLayout implements i_2 {
    public o_2(String pattern) {
        super(pattern);
    }

    @Override
    public String a(LoggingEvent event) {
        return format(event);
    }
}
