package app.logging;

import android.util.Log;

import org.apache.log4j.b_2;
import org.apache.log4j.i_2;
import org.apache.log4j.o_2;
import org.apache.log4j.spi.LoggingEvent;

public final class LogcatAppender extends b_2 {
    public final i_2 logger;

    public LogcatAppender(o_2 layout) {
        this.logger = new o_2("%c");
        this.a = layout;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void close() {
    }

    @Override
    public final void k(LoggingEvent loggingEvent) {
        // Maps the log4j level to the matching logcat priority.
        int i = loggingEvent.getLevel().toInt();
        if (i != 5000) {
            if (i != 10000) {
                if (i != 20000) {
                    if (i != 30000) {
                        if (i != 40000) {
                            if (i == 50000) {
                                if (loggingEvent.getThrowableInformation() != null) {
                                    Log.wtf(this.logger.a(loggingEvent), this.a.a(loggingEvent), loggingEvent.getThrowableInformation().getThrowable());
                                    return;
                                }
                                Log.wtf(this.logger.a(loggingEvent), this.a.a(loggingEvent));
                                return;
                            }
                            return;
                        } else if (loggingEvent.getThrowableInformation() != null) {
                            Log.e(this.logger.a(loggingEvent), this.a.a(loggingEvent), loggingEvent.getThrowableInformation().getThrowable());
                            return;
                        } else {
                            Log.e(this.logger.a(loggingEvent), this.a.a(loggingEvent));
                            return;
                        }
                    } else if (loggingEvent.getThrowableInformation() != null) {
                        Log.w(this.logger.a(loggingEvent), this.a.a(loggingEvent), loggingEvent.getThrowableInformation().getThrowable());
                        return;
                    } else {
                        Log.w(this.logger.a(loggingEvent), this.a.a(loggingEvent));
                        return;
                    }
                } else if (loggingEvent.getThrowableInformation() != null) {
                    Log.i(this.logger.a(loggingEvent), this.a.a(loggingEvent), loggingEvent.getThrowableInformation().getThrowable());
                    return;
                } else {
                    Log.i(this.logger.a(loggingEvent), this.a.a(loggingEvent));
                    return;
                }
            } else if (loggingEvent.getThrowableInformation() != null) {
                Log.d(this.logger.a(loggingEvent), this.a.a(loggingEvent), loggingEvent.getThrowableInformation().getThrowable());
                return;
            } else {
                Log.d(this.logger.a(loggingEvent), this.a.a(loggingEvent));
                return;
            }
        } else if (loggingEvent.getThrowableInformation() != null) {
            Log.v(this.logger.a(loggingEvent), this.a.a(loggingEvent), loggingEvent.getThrowableInformation().getThrowable());
        } else {
            Log.v(this.logger.a(loggingEvent), this.a.a(loggingEvent));
        }
    }
}
