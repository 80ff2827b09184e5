// Stands in for Play services' queued API call.
package app.api.client;

public abstract class QueuedCall {
}
