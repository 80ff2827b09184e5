package app.api.client;

/**
 * Member-less subclass that binds both type parameters to Object.
 */
public final class NoOpApiCall extends BaseApiCall<Object, Object> {
}
