/*
 * Each time the context changes to the park roads map screen, starts a park session when a park
 * code is present and reports that roads were opened; every other screen, and all playback and UI
 * events, are ignored.
 */
package app.tracking.listeners

import analytics.events.AudioEvent
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import app.analytics4.RoadsTracking

class ParkRoadsEngageObserver(private val tracking: RoadsTracking) : FeatureEngageObserver {

    override fun onPlaybackEvent(event: AudioEvent) = Unit

    override fun onUiEvent(event: InteractEvent) = Unit

    override fun onContextChanged(context: ScreenContext) {
        when (context.screenName) {
            "Park/RoadsMap" -> {
                context.parkCode?.let { tracking.startParkSession(it) }
                tracking.trackRoadsOpen()
            }
        }
    }
}
