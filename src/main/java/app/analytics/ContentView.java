/*
 * Declares a screen-tracking view that initializes and shows messages, errors, titles and
 * SearchGlobalEvent details.
 */
package app.analytics;

import analytics.events.SearchGlobalEvent;

import app.tracking.ScreenTracking;

public interface ContentView extends ScreenTracking {
    void showMessage(String title);

    void showError(String errorMessage);

    void initialize();

    void showDetails(SearchGlobalEvent event);

    void showTitle(String title);
}
