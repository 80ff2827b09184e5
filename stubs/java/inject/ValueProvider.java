// Stands in for the component runtime's Provider: hands out a value.
package inject;

public interface ValueProvider {
    Object get();
}
