/*
 * Presenter contract for the auto screens: select and open calls take podcast, episode, tour and
 * stop ids, while playback commands go through dispatchAction.
 */
package gov.fendabex.mobileapp.auto.presentation

import analytics.context.ResourceType
import app.tracking.ScreenTracking

interface AutoPresenter {
    fun close()
    fun stopPlayback()
    fun selectPodcast(podcastId: String)
    fun selectEpisode(episodeId: String)
    /**
     * Single entry point for playback commands, carrying ids, tracking types, position and
     * duration with the action.
     */
    fun dispatchAction(
        action: PlaybackAction,
        podcastId: String,
        episodeId: String,
        tourId: String,
        entityType: ScreenTracking.ParkEntity,
        resourceType: ResourceType,
        position: Long,
        duration: Long,
    )
    fun selectTour(id: String)
    fun openPodcast(id: String)
    fun openEpisode(podcastId: String, episodeId: String)
    fun openTour(id: String)
    fun openTourStop(tourId: String, stopId: String, assetId: String)

    /**
     * Closed set of playback commands; only SetRate carries data, a Float rate.
     */
    sealed class PlaybackAction {
        data object Play : PlaybackAction()
        data object Resume : PlaybackAction()
        data object Pause : PlaybackAction()
        data object Forward : PlaybackAction()
        data object Backward : PlaybackAction()
        data class SetRate(val rate: Float) : PlaybackAction()
    }
}
