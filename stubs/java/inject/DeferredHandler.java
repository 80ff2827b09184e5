// Stands in for the component runtime's Deferred handler: told once the provider is available.
package inject;

public interface DeferredHandler {
}
