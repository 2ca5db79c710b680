/*
 * Fans each engagement event out to thirteen observers passed to the constructor, so callers
 * report to a single FeatureEngageObserver and every feature tracker sees the same stream. Each
 * callback loops over the set, and because the observers sit in a set, one instance passed for two
 * parameters is called only once per event.
 */
package app.tracking.listeners

import analytics.events.AudioEvent
import analytics.events.InteractEvent
import analytics.events.OfflineDownloadEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInteractEvent
import analytics.events.SearchEvent

class CompositeFeatureEngageObserver(
    arFeatureEngageObserver: ArFeatureEngageObserver,
    textTourFeatureEngageObserver: TourTracker,
    audioTourFeatureEngageObserver: AudioTourFeatureEngageObserver,
    offlineFeatureEngageObserver: OfflineFeatureEngageObserver,
    podcastsFeatureEngageObserver: PodcastTracker,
    searchFeatureEngageObserver: SearchTracker,
    savedFeatureEngageObserver: ListActionTracker,
    visitsFeatureEngageObserver: VisitsFeatureEngageObserver,
    parkRoadsEngageObserver: ParkRoadsEngageObserver,
    zenveVioEngageObserver: ZenveVioEngageObserver,
    searchMapFeatureEngageObserver: SearchFlowTracker,
    gtfsFeatureEngageObserver: GtfsFeatureEngageObserver,
    trailFiltersFeatureEngageObserver: TrailFilterTracker,
) : FeatureEngageObserver {
    /**
     * setOf keeps insertion order, so observers are called in constructor-parameter order; an
     * exception thrown by one observer stops the loop before the remaining ones.
     */
    private val observers = setOf(
        arFeatureEngageObserver,
        textTourFeatureEngageObserver,
        audioTourFeatureEngageObserver,
        offlineFeatureEngageObserver,
        podcastsFeatureEngageObserver,
        searchFeatureEngageObserver,
        savedFeatureEngageObserver,
        visitsFeatureEngageObserver,
        parkRoadsEngageObserver,
        zenveVioEngageObserver,
        searchMapFeatureEngageObserver,
        gtfsFeatureEngageObserver,
        trailFiltersFeatureEngageObserver
    )

    override fun onSessionEvent(event: OfflineDownloadEvent) {
        observers.forEach { it.onSessionEvent(event) }
    }

    override fun onPlaybackEvent(event: AudioEvent) {
        observers.forEach { it.onPlaybackEvent(event) }
    }

    override fun onUiEvent(event: InteractEvent) {
        observers.forEach { it.onUiEvent(event) }
    }

    /**
     * Observers that do not override this method get the interface's empty default, so only the
     * ones that do will react.
     */
    override fun onProgressEvent(event: ScreenInteractEvent) {
        observers.forEach { it.onProgressEvent(event) }
    }

    override fun onLifecycleEvent(event: SearchEvent) {
        observers.forEach { it.onLifecycleEvent(event) }
    }

    override fun onContextChanged(context: ScreenContext) {
        observers.forEach { it.onContextChanged(context) }
    }
}
