package analytics.visits;

import app.tracking.ScreenTracking;

/**
 * Screen-tracked view: initialize sets it up, showTitle fills the header.
 */
public interface ParkView extends ScreenTracking {
    /**
     * Show header title
     */
    void showTitle(String parkName);
    /**
     * Is called on initialization of this view.
     */
    void initialize();
}
