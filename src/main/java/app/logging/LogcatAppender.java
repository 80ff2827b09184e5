package app.logging;

import android.util.Log;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Layout;
import org.apache.log4j.Level;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.spi.LoggingEvent;

public final class LogcatAppender extends AppenderSkeleton {
    public final Layout tagLayout;

    public LogcatAppender(PatternLayout layout) {
        this.tagLayout = new PatternLayout("%c");
        this.layout = layout;
    }

    @Override
    public final void activateOptions() {
    }

    @Override
    public final void close() {
    }

    @Override
    public final boolean requiresLayout() {
        return true;
    }

    @Override
    public final void append(LoggingEvent loggingEvent) {
        // Maps the log4j level to the matching logcat priority.
        int i = loggingEvent.getLevel().toInt();
        if (i != Level.TRACE_INT) {
            if (i != Level.DEBUG_INT) {
                if (i != Level.INFO_INT) {
                    if (i != Level.WARN_INT) {
                        if (i != Level.ERROR_INT) {
                            if (i == Level.FATAL_INT) {
                                if (loggingEvent.getThrowableInformation() != null) {
                                    Log.wtf(this.tagLayout.format(loggingEvent), this.layout.format(loggingEvent), loggingEvent.getThrowableInformation().getThrowable());
                                    return;
                                }
                                Log.wtf(this.tagLayout.format(loggingEvent), this.layout.format(loggingEvent));
                                return;
                            }
                            return;
                        } else if (loggingEvent.getThrowableInformation() != null) {
                            Log.e(this.tagLayout.format(loggingEvent), this.layout.format(loggingEvent), loggingEvent.getThrowableInformation().getThrowable());
                            return;
                        } else {
                            Log.e(this.tagLayout.format(loggingEvent), this.layout.format(loggingEvent));
                            return;
                        }
                    } else if (loggingEvent.getThrowableInformation() != null) {
                        Log.w(this.tagLayout.format(loggingEvent), this.layout.format(loggingEvent), loggingEvent.getThrowableInformation().getThrowable());
                        return;
                    } else {
                        Log.w(this.tagLayout.format(loggingEvent), this.layout.format(loggingEvent));
                        return;
                    }
                } else if (loggingEvent.getThrowableInformation() != null) {
                    Log.i(this.tagLayout.format(loggingEvent), this.layout.format(loggingEvent), loggingEvent.getThrowableInformation().getThrowable());
                    return;
                } else {
                    Log.i(this.tagLayout.format(loggingEvent), this.layout.format(loggingEvent));
                    return;
                }
            } else if (loggingEvent.getThrowableInformation() != null) {
                Log.d(this.tagLayout.format(loggingEvent), this.layout.format(loggingEvent), loggingEvent.getThrowableInformation().getThrowable());
                return;
            } else {
                Log.d(this.tagLayout.format(loggingEvent), this.layout.format(loggingEvent));
                return;
            }
        } else if (loggingEvent.getThrowableInformation() != null) {
            Log.v(this.tagLayout.format(loggingEvent), this.layout.format(loggingEvent), loggingEvent.getThrowableInformation().getThrowable());
        } else {
            Log.v(this.tagLayout.format(loggingEvent), this.layout.format(loggingEvent));
        }
    }
}
