// Stands in for log4j's RollingFileAppender under its shrunk name: the real one, whose backups (n),
// size (m) and flush (g) fields apply from the next event on.
package org.apache.log4j;

import java.io.IOException;

import org.apache.log4j.spi.LoggingEvent;

public class r_2 extends RollingFileAppender implements a_2 {
    public int n = getMaxBackupIndex();
    public long m = getMaximumFileSize();
    public boolean g = getImmediateFlush();

    public r_2(o_2 layout, String fileName) throws IOException {
        super(layout, fileName);
    }

    @Override
    protected void subAppend(LoggingEvent event) {
        setMaxBackupIndex(n);
        setMaximumFileSize(m);
        setImmediateFlush(g);
        super.subAppend(event);
    }
}
