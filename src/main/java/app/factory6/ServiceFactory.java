/*
 * Static create() returns a new MapLifecycleListenerImpl on every call, typed as
 * MapLifecycleListener.
 */
package app.factory6;

public abstract class ServiceFactory {
    public static final MapLifecycleListener create() {
        return new MapLifecycleListenerImpl();
    }
}
