/*
 * Declares a screen-tracking view that clears results, hides loading, logs recent items and shows
 * routes, statuses and warnings.
 */
package app.analytics;

import analytics.events.SearchInParkEvent;

import app.tracking.ScreenTracking;

public interface ListView extends ScreenTracking {
    void clearResults();

    void hideLoading();

    void logRecentItem(String errorMessage);

    void showRoute(SearchInParkEvent message);

    void showStatus(String statusMessage);

    void showWarning(String warningMessage);
}
