// Stands in for log4j's NOPLogger under its shrunk name: the real NOPLogger.
package org.apache.log4j.spi;

import org.apache.log4j.k_2;

public class h_2 extends k_2 {
    public h_2(g_2 repository, String name) {
        super(new NOPLogger(new NOPLoggerRepository(), name));
    }
}
