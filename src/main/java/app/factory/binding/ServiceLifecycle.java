/*
 * Lifecycle contract: implementers can be started, stopped, and bound to a park entity with an
 * active flag.
 */
package app.factory.binding;

import app.tracking.ScreenTracking;

public interface ServiceLifecycle {
    void start();
    void stop();
    void bind(ScreenTracking.ParkEntity screenTracking, boolean isActive);
}
