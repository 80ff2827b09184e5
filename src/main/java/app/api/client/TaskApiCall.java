/*
 * Generic abstract base with two type parameters and no members.
 */
package app.api.client;

public abstract class TaskApiCall<A, L> {
}
