// Stands in for log4j's AppenderSkeleton under its shrunk name: the real one, with its layout in
// a and its append in k.
package org.apache.log4j;

import org.apache.log4j.spi.LoggingEvent;

public abstract class b_2 extends AppenderSkeleton implements a_2 {
    public i_2 a;

    public abstract void a();

    public abstract void k(LoggingEvent event);

    @Override
    protected void append(LoggingEvent event) {
        k(event);
    }

    @Override
    public boolean requiresLayout() {
        return true;
    }
}
