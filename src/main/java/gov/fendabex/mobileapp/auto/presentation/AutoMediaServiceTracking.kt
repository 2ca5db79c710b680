/*
 * Declares the tracking calls the car media service makes: screen views, selecting or opening
 * podcasts, episodes, tours and stops, and playback actions.
 */
package gov.fendabex.mobileapp.auto.presentation

import analytics.context.ResourceType
import app.tracking.ScreenTracking

/**
 * The car media service's tracking actions (implemented by app.auto.tracking.CarMediaController).
 */
interface AutoMediaServiceTracking {
    fun selectPodcastEpisode(episodeId: String)
    fun selectPodcast(podcastId: String)
    fun trackToursScreen()
    /**
     * Reports any playback control together with the item's title, id, park and entity, plus its
     * current position and total duration.
     */
    fun dispatchAction(
        action: PlaybackAction,
        title: String,
        id: String,
        parkCode: String?,
        entity: ScreenTracking.ParkEntity,
        entityType: ResourceType?,
        current: Long,
        duration: Long,
    )
    fun openPodcast(podcastId: String, title: String)
    fun openTourStop(stopId: String)
    fun selectTourStop(stopId: String)
    fun openTour(tourId: String, title: String, parkCode: String)
    fun openEpisode(episodeId: String)
    fun trackPodcastsScreen()

    sealed class PlaybackAction {
        data object Play : PlaybackAction()
        data object Resume : PlaybackAction()
        data object Pause : PlaybackAction()
        data object Forward : PlaybackAction()
        data object Backward : PlaybackAction()
        // The only action that carries data: the chosen playback rate.
        data class SetRate(val rate: Float) : PlaybackAction()
    }
}
