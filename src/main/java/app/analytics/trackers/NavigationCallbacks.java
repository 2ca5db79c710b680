/*
 * Adds back navigation and an initialize hook to the ScreenTracking contract.
 */
package app.analytics.trackers;

import app.tracking.ScreenTracking;

public interface NavigationCallbacks extends ScreenTracking {
    void navigateBack();
    void initialize();
}
