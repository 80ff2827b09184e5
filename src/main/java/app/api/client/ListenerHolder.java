/*
 * Keeps a listener in a volatile field so every thread reads its latest value. The nested key
 * identifies a listener by object identity together with a string id. `Notifier` is an empty
 * marker type.
 */
package app.api.client;

import events.HeldListener;

public final class ListenerHolder<L> {
    public volatile Object listener;

    public static final class ListenerKey<L> {
        public final Object listener;
        public final String listenerId;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ListenerKey)) {
                return false;
            }
            ListenerKey listenerKey = (ListenerKey) obj;
            // Listeners are compared by identity, not `equals()`, matching the `identityHashCode`
            // used in `hashCode()`. A null `listenerId` makes both methods throw
            // `NullPointerException`.
            return this.listener == listenerKey.listener && this.listenerId.equals(listenerKey.listenerId);
        }

        @Override
        public final int hashCode() {
            return (System.identityHashCode(this.listener) * 31) + this.listenerId.hashCode();
        }

        public ListenerKey(HeldListener listener, String listenerId) {
            this.listener = listener;
            this.listenerId = listenerId;
        }
    }

    public interface Notifier<L> {
    }

}
