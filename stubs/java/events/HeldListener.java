// Stands in for a listener held by Play services' ListenerHolder: told when the holder notifies.
package events;

public interface HeldListener {
    void onNotify();
}
