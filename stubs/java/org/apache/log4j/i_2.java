// Stands in for log4j's Layout under its shrunk name: a() formats an event.
package org.apache.log4j;

import org.apache.log4j.spi.LoggingEvent;

public interface i_2 {
    String a(LoggingEvent event);
}
