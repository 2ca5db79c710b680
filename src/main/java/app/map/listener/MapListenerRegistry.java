package app.map.listener;

/**
 * Contract for adding and removing LocationCallback listeners.
 */
public interface MapListenerRegistry {
    void addListener(LocationCallback callback);

    void removeListener(LocationCallback callback);
}
