/*
 * Turns visit-related UI taps and progress events into VisitTracker milestones, calling startVisit
 * before each milestone is reported; playback events and context changes are ignored, and unknown
 * UI elements do nothing.
 */
package app.tracking.listeners

import analytics.events.AudioEvent
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInteractEvent
import app.analytics.visits.VisitTracker

class VisitsFeatureEngageObserver(
    private val tracking: VisitTracker
) : FeatureEngageObserver {

    override fun onPlaybackEvent(event: AudioEvent) {
    }

    override fun onUiEvent(event: InteractEvent) {
        when (event.element) {
            "Add Visit Saved" -> {
                tracking.startVisit()
                tracking.onVisitAdded()
            }
            "Visit Photo Added" -> {
                tracking.startVisit()
                tracking.onPhotoAdded()
            }
        }
    }

    override fun onProgressEvent(event: ScreenInteractEvent) {
            tracking.startVisit()
            tracking.onVisitStarted()
            // A value of 3 calls onPhotosFound only, 5 or more also calls onPhotosFoundFive, and 0
            // or below calls neither, though onVisitStarted is always reported.
            if (event.value > 0){
                tracking.onPhotosFound()
            }
            if (event.value >= 5){
                tracking.onPhotosFoundFive()
            }
    }

    override fun onContextChanged(context: ScreenContext){
    }
}
