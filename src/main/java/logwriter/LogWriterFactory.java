/*
 * Hands out LogWriter instances, whose constructor is package-private, to code outside the
 * package.
 */
package logwriter;

public final class LogWriterFactory {
    private LogWriterFactory() {
    }

    /** name 为空时，日志直接写到以 tag 命名的 logger。 */
    public static LogWriter create(String name) {
        return new LogWriter(name);
    }
}
