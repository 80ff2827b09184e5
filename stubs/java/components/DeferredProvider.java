// Stands in for the component runtime's optional provider: the empty placeholder until provided,
// with the handler waiting for it.
package components;

import inject.DeferredHandler;
import inject.ValueProvider;

public final class DeferredProvider {
    public volatile ValueProvider delegate = EmptyProvider.INSTANCE;
    public DeferredHandler handler;

    public DeferredProvider(DeferredHandler handler) {
        this.handler = handler;
    }
}
