package app.analytics;

import analytics.events.SearchGlobalEvent;

import app.tracking.ScreenTracking;

/**
 * Screen-tracked view that shows info, errors, a title and global search events.
 */
public interface ContentView extends ScreenTracking {
    void showInfo(String infoMessage);

    void showError(String errorMessage);

    void initialize();

    void showMessage(SearchGlobalEvent message);

    void showTitle(String title);
}
