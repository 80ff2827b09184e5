package app.api.client;

/**
 * Member-less subclass that binds both type parameters to Object.
 */
public final class NoOpTaskApiCall extends TaskApiCall<Object, Object> {
}
