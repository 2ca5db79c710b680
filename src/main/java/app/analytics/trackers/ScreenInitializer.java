/*
 * Adds only an initialize hook on top of ScreenTracking.
 */
package app.analytics.trackers;

import app.tracking.ScreenTracking;

public interface ScreenInitializer extends ScreenTracking {
    void initialize();
}
