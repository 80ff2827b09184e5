// Stands in for Play services' queued task-based API call.
package app.api.client;

public abstract class QueuedTaskCall extends QueuedCall {
}
