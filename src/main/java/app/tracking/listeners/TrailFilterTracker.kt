/*
 * Reports trail filter opening and applying to a TrailFilterListener. Before either, it sends the
 * park code the first time one of them happens on a given park's map screen. Leaving the map
 * screen clears the code, and a different park code re-arms sending.
 */
package app.tracking.listeners

import analytics.events.AudioEvent
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import app.filters.TrailFilterListener

class TrailFilterTracker(
    private val tracking: TrailFilterListener
): FeatureEngageObserver {
    override fun onUiEvent(event: InteractEvent) {
        when(event.element) {
            "Trail Filter" -> {
                trackParkCode()
                tracking.onFilterOpened()
            }
            "Trail Filter Applied" -> {
                trackParkCode()
                tracking.onFilterApplied()
            }
        }
    }

    override fun onContextChanged(context: ScreenContext) {

        if (context.screenName == "Park/Map") {

            // Example: on park A's map, the first filter tap sends A and later taps do not;
            // switching to park B sends B on the next tap.
            if (parkCode != context.parkCode) {
                clientHasBeenSent = false
            }

            parkCode = context.parkCode
        } else {
            parkCode = null
            clientHasBeenSent = false
        }
    }

    override fun onPlaybackEvent(event: AudioEvent) {
        // no-op
    }

    private var parkCode: String? = null

    private var clientHasBeenSent = false

    private fun trackParkCode() {

        parkCode?.let {

            if (!clientHasBeenSent) {

                tracking.onParkCode(it)

                clientHasBeenSent = true
            }
        }
    }
}
