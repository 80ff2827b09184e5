// Stands in for Play services' ListenerHolder notifier that calls the held listener.
package client;

import app.api.client.ListenerHolder;

public final class ListenerNotifier implements ListenerHolder.Notifier {
}
