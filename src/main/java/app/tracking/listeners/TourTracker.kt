/*
 * Tracks engagement with text tours, which are tours whose entity has no audio, and reports
 * opened, started, engaged and completed milestones to a TextTourTracker. Opening a tour screen
 * resets all progress. Only an audio-less tour stores the context that onUiEvent needs in order to
 * act at all. Stop changes mark the tour started and count the previous stop as visited after a
 * 10-second dwell. Milestones are rechecked on each stop change and whenever the context moves off
 * a tour screen.
 */
package app.tracking.listeners

import analytics.context.ResourceType
import analytics.events.AudioEvent
import analytics.events.InteractEvent
import analytics.events.OfflineDownloadEvent
import analytics.events.ScreenContext
import app.tracking.ScreenTracking
import java.util.concurrent.TimeUnit
import tour.analytics.TextTourTracker

class TourTracker(
    private val tracking: TextTourTracker,
): FeatureEngageObserver {
    override fun onSessionEvent(event: OfflineDownloadEvent) {

    }

    override fun onPlaybackEvent(event: AudioEvent) {

    }

    override fun onUiEvent(event: InteractEvent) {

        context?.run {

            when (event.element) {

                "Select Tour Stop",
                "Start Tour" -> {

                    // Starts the clock that checkTourMilestones uses for the two-minute engagement
                    // threshold.
                    tourStartTime = System.currentTimeMillis()
                }

                "Change Stop" -> {

                    // A stop change without a stop id is dropped before anything is recorded.
                    val stopId = event.elementParam ?: return


                    if (!tourStarted) {
                        tracking.onTourStarted()
                        tourStarted = true
                    }

                    // A stop only counts as visited after enough time was spent on it
                    currentStopId?.let { prevStopId ->
                        val dwellTime = System.currentTimeMillis() - stopStartTime
                        if (dwellTime >= stopChangeIntervalMillis) {
                            // Example: arriving at stop A at 0 s and changing at 12 s counts A,
                            // while changing at 8 s does not; the stop shown now is counted only
                            // once the user leaves it.
                            visitedStops.add(prevStopId)
                        }
                    }


                    currentStopId = stopId
                    stopStartTime = System.currentTimeMillis()


                    checkTourMilestones()
                }

                else -> return
            }
        }
    }

    override fun onContextChanged(context: ScreenContext) {

        val isTour = context.entityType == tourLogger
                && context.entity is ScreenTracking.ParkEntity.TourEntity
                && context.screenName == "Tour"

        val newContext = isTour &&
                (context.entity as? ScreenTracking.ParkEntity.TourEntity)?.hasAudio == false

        // Any tour screen, with or without audio, resets progress; the context is then restored
        // below only for tours without audio.
        if (isTour) {
            resetTourState()
            this.context = null
        } else {
            checkTourMilestones()
        }

        if (newContext) {

            this@TourTracker.context = context

            // Throws if the context lacks a park code.
            tracking.onTourOpened(
                parkCode = context.parkCode ?: error("Park Code is requested"),
                tourEntity = context.entity as? ScreenTracking.ParkEntity.TourEntity ?: error("Entity is requested"),
                inCar = context.isCar
            )
        }
    }

    private fun currentTourEntity(): ScreenTracking.ParkEntity.TourEntity? {
        return context?.entity as? ScreenTracking.ParkEntity.TourEntity
    }

    private fun checkTourMilestones() {

        val tourDuration = System.currentTimeMillis() - tourStartTime

        // Engagement needs a started tour and at least two minutes since the last tour start, stop
        // selection or reset.
        if (!tourEngaged && tourDuration >= minTourDurationMillis && tourStarted) {
            tracking.onTourEngaged()
            tourEngaged = true
        }

        // Completed once at least two thirds of the stops were visited
        val visitStops = visitedStops.size * 3

        // Example: a tour with 6 stops needs 12, so 4 visited stops (12) complete it and 3 (9) do
        // not.
        val tourStopRequiredVisits = (currentTourEntity()?.stopsSize ?: 0) * 2

        if (visitStops >= tourStopRequiredVisits && !tourCompleted && tourStarted && tourEngaged) {
            tracking.onTourCompleted()
            tourCompleted = true
        }
    }

    private fun resetTourState() {
        tourEngaged = false
        tourStarted = false
        tourCompleted = false
        currentStopId = null
        stopStartTime = System.currentTimeMillis()
        tourStartTime = System.currentTimeMillis()
        visitedStops.clear()
    }

    private var context: ScreenContext? = null

    private val stopChangeIntervalMillis = TimeUnit.SECONDS.toMillis(10L)

    private val minTourDurationMillis = TimeUnit.MINUTES.toMillis(2L)

    private var tourStartTime = 0L

    private val tourLogger = ResourceType.fromLabel("Tour")

    private val visitedStops = mutableSetOf<String>()

    private var tourStarted = false

    private var tourEngaged = false

    private var tourCompleted = false

    private var currentStopId: String? = null

    private var stopStartTime = 0L
}
