package analytics.visits;

import app.tracking.ScreenTracking;

/**
 * Screen-tracked player view driven through start, pause and stop, and able to hide itself.
 */
public interface PlayerView2 extends ScreenTracking {

    /**
     * Is called on playing.
     */
    void start();

    /**
     * Is call on pause.
     */
    void pause();

    /**
     * Is call on stop.
     */
    void stop();

    /**
     * Is called on initialization.
     */
    void initialize();

    /**
     * Hide Player View.
     */
    void hidePlayer();
}
