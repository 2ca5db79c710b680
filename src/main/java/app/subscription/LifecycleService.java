/*
 * ScreenTracking extension that adds only a no-argument initialize method.
 */
package app.subscription;

import app.tracking.ScreenTracking;

public interface LifecycleService extends ScreenTracking {
    void initialize();
}
