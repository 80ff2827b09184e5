// Stands in for Play services' sign-in callbacks.
package app.api.client;

public interface SignInCallbacks {
}
