package app.tracking.listeners

import analytics.events.AudioEvent
import analytics.events.InteractEvent
import analytics.events.OfflineDownloadEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInteractEvent
import analytics.events.SearchEvent

/**
 * Observes analytics events to track engagement with app features.
 */
public interface FeatureEngageObserver {
    /**
     * Handles an audio playback event.
     * @param event The playback event.
     */
    public fun onPlaybackEvent(event: AudioEvent)

    /**
     * Handles a UI interaction event.
     * @param event The interaction event.
     */
    public fun onUiEvent(event: InteractEvent)

    /**
     * Handles a search event.
     * @param event The search event.
     */
    public fun onLifecycleEvent(event: SearchEvent) {}

    /**
     * Handles a screen interaction event carrying a progress value.
     * @param event The screen interaction event.
     */
    public fun onProgressEvent(event: ScreenInteractEvent) {}

    /**
     * Handles an offline download event.
     * @param event The offline download event.
     */
    public fun onSessionEvent(event: OfflineDownloadEvent) {}

    /**
     * Handles a change of the current screen context.
     * @param context The new screen context.
     */
    public fun onContextChanged(context: ScreenContext)
}
