// Stands in for Play services' ApiKey: identifies one client in the manager.
package app.api.client;

public final class ClientKey {
}
