// Stands in for log4j's Appender under its shrunk name: the real interface.
package org.apache.log4j;

public interface a_2 extends Appender {
}
