/*
 * Implements the SLF4J and log4j factory interfaces with loggers that discard everything and with
 * configuration methods that do nothing. It also holds `deliverResult`, which settles a task
 * completion source from a Status.
 */
package app.api.client;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.PromiseImpl;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import org.apache.log4j.Level;
import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;
import org.slf4j.helpers.NOPLogger;

public final class NoOpLogger implements org.apache.log4j.spi.g_2, ILoggerFactory {
    @Override
    public final Logger getLogger(String str) {
        // Every name returns the same shared no-op SLF4J logger.
        return NOPLogger.NOP_LOGGER;
    }

    @Override
    public final org.apache.log4j.Logger a(String str) {
        // Each call builds a new logger on a new empty repository, so two calls with the same name
        // return distinct objects.
        return new org.apache.log4j.spi.NOPLogger(new org.apache.log4j.spi.NOPLoggerRepository(), str);
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c(org.apache.log4j.Category category) {
    }

    @Override
    public final Level e() {
        // Reports the OFF level as the threshold.
        return Level.OFF;
    }

    @Override
    public final org.apache.log4j.Logger f(String str, org.apache.log4j.spi.LoggerFactory factory) {
        return new org.apache.log4j.spi.NOPLogger(new org.apache.log4j.spi.NOPLoggerRepository(), str);
    }

    @Override
    public final org.apache.log4j.Logger h() {
        return new org.apache.log4j.spi.NOPLogger(new org.apache.log4j.spi.NOPLoggerRepository(), "root");
    }

    @Override
    public final void i(org.apache.log4j.Logger logger, org.apache.log4j.Appender appender) {
    }

    @Override
    public final boolean j(int level) {
        // Returns true for every level value.
        return true;
    }

    @Override
    public final void k(Level level) {
    }

    // Completes the task with the given value on success, otherwise fails it with the status
    @ResultIgnorabilityUnspecified
    public static void deliverResult(Status status, Object obj, TaskCompletionSource source) {
        // On success the value is written directly under the task's lock. A task that is already
        // complete makes this return silently, so a later delivery is ignored. Listeners are
        // flushed after the lock is released.
        if (status.isSuccess()) {
            PromiseImpl task = source.task;
            synchronized (task.lock) {
                if (task.complete) {
                    return;
                }
                task.complete = true;
                task.value = obj;
            }
            task.listeners.flush(task);
            return;
        }
        // A status that carries a resolution becomes `ResolvableApiException`; any other failure
        // becomes a plain `ApiException`.
        source.setException(status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status));
    }
}
