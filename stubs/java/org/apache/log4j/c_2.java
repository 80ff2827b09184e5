// Stands in for log4j's Category under its shrunk name: hands on to a real log4j logger.
package org.apache.log4j;

public class c_2 {
    public final Category category;

    public c_2(Category category) {
        this.category = category;
    }

    public void a(a_2 appender) {
        category.addAppender(appender);
    }

    public void o(Level level) {
        category.setLevel(level);
    }
}
