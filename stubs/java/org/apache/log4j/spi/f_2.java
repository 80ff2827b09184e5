// Stands in for log4j's LoggerFactory under its shrunk name: the real interface.
package org.apache.log4j.spi;

public interface f_2 extends LoggerFactory {
}
