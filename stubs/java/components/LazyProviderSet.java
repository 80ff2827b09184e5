// Stands in for the component runtime's lazy set: providers wait in pending until values exists.
package components;

import inject.ValueProvider;

import java.util.HashSet;
import java.util.Set;

public final class LazyProviderSet {
    public final Set<ValueProvider> pending = new HashSet<>();
    public volatile Set<Object> values;
}
