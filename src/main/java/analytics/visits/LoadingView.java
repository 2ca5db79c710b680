package analytics.visits;

import app.tracking.ScreenTracking;

/**
 * Screen-tracked view that switches between a loading state and an error message.
 */
public interface LoadingView extends ScreenTracking {
    /**
     * Show loading view
     */
    void showLoading();
    /**
     * Show error
     */
    void showError(String response);
}
