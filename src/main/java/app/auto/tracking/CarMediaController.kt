/*
 * Turns Android Auto media screen and playback callbacks into analytics calls. Screen and
 * selection callbacks forward ids and titles to one of four tracker services, and some of them
 * first set the park or entity and then call show. Playback actions become an AudioEvent that
 * carries a progress percentage and goes to the audio logger. The class holds no state beyond the
 * injected trackers.
 */
package app.auto.tracking

import analytics.events.AudioEvent
import app.analytics.car.PodcastDetailsTrackerService
import app.analytics.car.PodcastEpisodesTrackerService
import app.analytics.car.TourMediaTrackerService
import app.analytics.car.TourStopDetailsTrackerService
import app.analytics3.AudioEventLogger
import analytics.context.ResourceType as EntityType
import app.tracking.ScreenTracking
import gov.fendabex.mobileapp.auto.presentation.AutoMediaServiceTracking as CarMediaActions
import gov.fendabex.mobileapp.auto.presentation.AutoMediaServiceTracking.PlaybackAction
import kotlin.math.roundToInt

/**
 * Android Auto implementation of the car media tracking actions.
 *
 * @property carToursTracking tracking for car tours
 * @property carTourDetailsTracking tracking for car tour details
 * @property carPodcastsTracking tracking for car podcasts
 * @property carPodcastDetailsTracking tracking for car podcast details
 * @property audioTracking tracker for audio events
 */
class CarMediaController(
    private val carToursTracking: TourMediaTrackerService,
    private val carTourDetailsTracking: TourStopDetailsTrackerService,
    private val carPodcastsTracking: PodcastEpisodesTrackerService,
    private val carPodcastDetailsTracking: PodcastDetailsTrackerService,
    private val audioTracking: AudioEventLogger,
) : CarMediaActions {
    override fun selectPodcastEpisode(episodeId: String) {
        carPodcastDetailsTracking.trackEpisodeSelected(episodeId)
    }

    override fun selectPodcast(podcastId: String) {
        carPodcastsTracking.trackPodcastSelected(podcastId)
    }

    /**
     * initialize is called before show, and trackPodcastsScreen makes the same pair of calls on
     * the podcasts tracker.
     */
    override fun trackToursScreen() {
        carToursTracking.initialize()
        carToursTracking.show()
    }

    override fun dispatchAction(
        action: PlaybackAction,
        title: String,
        id: String,
        parkCode: String?,
        entity: ScreenTracking.ParkEntity,
        entityType: EntityType?,
        current: Long,
        duration: Long,
    ) {
        // Example: current 30_000 and duration 120_000 give 25. A zero duration, when the media
        // length is not yet known, gives 0.
        val percent = if (duration != 0L) (current.toDouble() / duration * 100).roundToInt() else 0
        // A SetRate action returns from dispatchAction inside the when, so no AudioEvent is built
        // and nothing is logged. Every other action maps to the AudioAction of the same name. The
        // event is marked car = true, and the title and id become the element and its parameter.
        val audioEvent = AudioEvent(
            action = when (action) {
                PlaybackAction.Backward -> AudioEvent.AudioAction.BACKWARD
                PlaybackAction.Forward -> AudioEvent.AudioAction.FORWARD
                PlaybackAction.Pause -> AudioEvent.AudioAction.PAUSE
                PlaybackAction.Play -> AudioEvent.AudioAction.PLAY
                PlaybackAction.Resume -> AudioEvent.AudioAction.RESUME
                is PlaybackAction.SetRate -> return
            },
            parkCode = parkCode,
            entity = entity,
            entityType = entityType,
            car = true,
            element = title,
            elementParam = id,
            duration = duration,
            currentTime = current,
            progress = percent,
        )

        audioTracking.logAudioEvent(audioEvent)
    }

    override fun openPodcast(podcastId: String, title: String) {
        // The entity is built from the podcast's title and id and set before show is called.
        carPodcastDetailsTracking.setEntity(
            ScreenTracking.ParkEntity.Default(
                name = title,
                id = podcastId,
            ),
        )
        carPodcastDetailsTracking.show()
    }

    override fun openTourStop(stopId: String) {
        carTourDetailsTracking.trackStopOpened(stopId)
    }

    override fun selectTourStop(stopId: String) {
        carTourDetailsTracking.trackStopSelected(stopId)
    }

    /**
     * The park code and the tour entity are passed through select before show, whereas stop opens
     * and selections go to trackStopOpened and trackStopSelected instead.
     */
    override fun openTour(tourId: String, title: String, parkCode: String) {
        carTourDetailsTracking.select(
            parkCode,
            ScreenTracking.ParkEntity.Default(
                name = title,
                id = tourId,
            ),
        )
        carTourDetailsTracking.show()
    }

    /**
     * Episode opens go to the podcasts list tracker, while selectPodcastEpisode sends episode
     * selections to the podcast details tracker.
     */
    override fun openEpisode(episodeId: String) {
        carPodcastsTracking.trackEpisodeSelected(episodeId)
    }

    override fun trackPodcastsScreen() {
        carPodcastsTracking.initialize()
        carPodcastsTracking.show()
    }
}
