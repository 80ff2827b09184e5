/*
 * Both callbacks take no arguments, so a listener learns only that the state changed, not the
 * service itself.
 */
package app.security;

/**
 * Told by SecurityServiceClient when the security service becomes usable (pool bound) and when it
 * goes away (disconnected or binding died).
 */
public interface ConnectionListener {
    void onServiceReady();

    void onServiceUnavailable();
}
