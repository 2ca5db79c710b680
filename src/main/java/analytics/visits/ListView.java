package analytics.visits;

import app.tracking.ScreenTracking;

/**
 * Screen-tracked list screen that can switch between list and map, show empty or error states, and
 * retry.
 */
public interface ListView extends ScreenTracking {

    /**
     * Show error
     */
    void showMessage(String message);
    /**
     * shows empty view
     */
    void showEmpty();
    /**
     * hides loading spinner
     */
    void hideLoading();
    /**
     * Retries to load data in case of error
     */
    void onRetry();
    /**
     * Show Map
     */
    void showMap();
    /**
     * Hide Map
     */
    void hideMap();
    /**
     * Show List
     */
    void showList();
}
