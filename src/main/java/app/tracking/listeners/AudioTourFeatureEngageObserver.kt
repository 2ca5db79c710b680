/*
 * Measures audio tour engagement from playback events: it follows one tour at a time, counts
 * distinct stops played to at least 80 percent, and runs a three-minute countdown of playing time
 * that pauses and resumes with playback. After the countdown finishes and at least two thirds of
 * the tour's stops were heard, the prompt is reported once per tour. Switching tours, a STOP
 * action or any event that is not for a tour entity resets all of this state.
 */
package app.tracking.listeners

import analytics.context.ResourceType
import analytics.events.AudioEvent
import analytics.events.AudioEvent.AudioAction
import analytics.events.InteractEvent
import analytics.events.OfflineDownloadEvent
import analytics.events.ScreenContext
import android.os.CountDownTimer
import app.tracking.ScreenTracking.ParkEntity
import tour.analytics.AudioTourTracker
import java.util.concurrent.TimeUnit

class AudioTourFeatureEngageObserver(
    private val tracking: AudioTourTracker
) : FeatureEngageObserver {
    private var tourId: String? = null
    private var started: Boolean = false
    private var timedOut: Boolean = false
    private var promptShown: Boolean = false
    private var countDownTimer: CountDownTimer? = null
    private var tourEntity: ParkEntity.TourEntity? = null
    private val logger = ResourceType.fromLabel("Tour")
    /**
     * Keyed by the event's elementParam, so repeated listens to one stop count once; a null param
     * is stored as a single entry.
     */
    private val listenedStops: MutableSet<String?> = LinkedHashSet()
    /**
     * Keeps the remaining countdown across pauses, updated on each 500 ms tick, so a resumed timer
     * continues from where it stopped instead of restarting at three minutes.
     */
    private var remainingMillis: Long = AUDIO_TOUR_TIMEOUT_MILLIS

    override fun onSessionEvent(event: OfflineDownloadEvent) = Unit

    override fun onPlaybackEvent(event: AudioEvent) {
        val entity = event.entity

        if ((event.entityType == logger) && (entity is ParkEntity.TourEntity)) {
            this.tourEntity = entity
            // A different tour id clears the previous tour's state before the selection is
            // reported; resetTour stores the old id, but it is overwritten just below.
            if (tourId != entity.id) {
                resetTour(tourId)
                val parkCode = checkNotNull(event.parkCode) { "ParkCode is requested" }
                tracking.trackTourSelected(parkCode, event.entity, event.isCar)
            }

            tourId = entity.id

            if (event.isProgressAtLeast(0.8f)) {
                recordListened(event)
            }

            // Two-thirds test in integer math: with 9 stops, listened stops must reach 6, since
            // 6*3 = 18 >= 9*2 = 18.
            if (timedOut && (listenedStops.size * 3 >= (tourEntity?.stopsSize ?: 0) * 2) && !promptShown) {
                showPrompt()
            }
            when (event.action) {
                AudioAction.PLAY, AudioAction.RESUME -> {
                    if (!started) {
                        tracking.trackPlay()
                        started = true
                    }
                    startTimer()
                }
                AudioAction.FORWARD, AudioAction.BACKWARD -> {}
                AudioAction.PAUSE -> cancelTimer()
                AudioAction.STOP -> resetTour(null)
            }
        } else {
            resetTour(null)
        }
    }

    override fun onUiEvent(event: InteractEvent) = Unit

    override fun onContextChanged(context: ScreenContext) = Unit

    private fun recordListened(event: AudioEvent) {
        listenedStops.add(event.elementParam)
    }

    private fun showPrompt() {
        tracking.trackPromptShown()
        promptShown = true
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun resetTour(tourId: String?) {
        this.tourId = tourId
        countDownTimer?.cancel()
        countDownTimer = null
        remainingMillis = AUDIO_TOUR_TIMEOUT_MILLIS
        started = false
        timedOut = false
        promptShown = false
        listenedStops.clear()
    }

    private fun startTimer() {
        // A running timer is kept and none starts after timeout, so repeated PLAY or RESUME events
        // do not stack timers.
        if (countDownTimer == null && !timedOut) {
            countDownTimer = object : CountDownTimer(remainingMillis, TimeUnit.MILLISECONDS.toMillis(500)) {
                override fun onTick(millisUntilFinished: Long) {
                    remainingMillis = millisUntilFinished
                }

                override fun onFinish() {
                    timedOut = true
                    tracking.trackTimerEnded()
                    // Same check as in onPlaybackEvent, covering the case where enough stops were
                    // heard before the time ran out.
                    if (timedOut
                        && (listenedStops.size * 3 >= (tourEntity?.stopsSize ?: 0) * 2)
                        && !promptShown) {
                        showPrompt()
                    }
                    countDownTimer = null
                }
            }.apply { start() }
        }
    }

    companion object {
        private val AUDIO_TOUR_TIMEOUT_MILLIS: Long = TimeUnit.MINUTES.toMillis(3L)
    }
}
