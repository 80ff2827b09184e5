// Stands in for Play services' sign-out callbacks.
package app.api.client;

public interface SignOutListener {
}
