/*
 * Extends ScreenTracking with hooks for message, error, empty, loading and progress display, a
 * subtitle setter and initialization.
 */
package app.analytics.trackers;

import app.tracking.ScreenTracking;

public interface ScreenCallbacks extends ScreenTracking {
    void showMessage(String message);
    void showError();
    void showEmpty();
    void setSubtitle(String browsingTitle);
    void showLoading();
    void showProgress();
    void hideProgress();
    void initialize();
}
