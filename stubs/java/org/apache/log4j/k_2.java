// Stands in for log4j's Logger under its shrunk name (i: its class name): a real log4j logger.
package org.apache.log4j;

public class k_2 extends c_2 {
    public static final String i = k_2.class.getName();

    public k_2(Logger logger) {
        super(logger);
    }
}
