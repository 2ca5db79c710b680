/*
 * Turns search UI interactions into MapSearchTracker calls, using the park code from the latest
 * screen context as the query. Three flags keep calls from repeating. The park code is sent once
 * per instance, since clear never resets its flag. Typing-started is sent once until the next
 * first search, and result-selected only after typing started and once until then. Search
 * lifecycle and playback events produce no calls.
 */
package app.tracking.listeners

import analytics.events.AudioEvent
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.SearchEvent
import analytics.events.SearchInParkEvent
import search.tracking.MapSearchTracker

class SearchFlowTracker(
    private val tracking: MapSearchTracker
): FeatureEngageObserver {

    override fun onUiEvent(event: InteractEvent) {

        when(event.element) {

            "Select Search Result" -> {
                trackResultSelected()
            }

            "Typing Started" -> {
                trackTypingStarted()
            }

            "First Search" -> {

                // Sends the query if it is still pending, then clears the typing and selection
                // flags so that the following trackTypingStarted reports a fresh typing start.
                trackQuery()
                clear()
                trackTypingStarted()
            }
        }
    }

    override fun onContextChanged(context: ScreenContext) {
        query = context.parkCode
    }

    override fun onLifecycleEvent(event: SearchEvent) {

        when {
            event is SearchInParkEvent -> {

            }
        }
    }

    private fun clear() {

        isTypingTriggered = false
        isResultSelected = false
    }

    private fun trackTypingStarted() {

        if (query != null)
            trackQuery()

        if (!isTypingTriggered) {

            tracking.onTypingStarted()

            isTypingTriggered = true
        }
    }

    private fun trackResultSelected() {

        // A selection before any typing, or a second selection, is dropped.
        if (isTypingTriggered && !isResultSelected) {

            tracking.onResultSelected()

            isResultSelected = true
        }
    }

    private fun trackQuery() {

        if (query != null && !clientHasBeenSent) {

            tracking.onParkCode(query!!)

            clientHasBeenSent = true
        }
    }

    override fun onPlaybackEvent(event: AudioEvent) {
        // no-op
    }

    private var query: String? = null

    private var clientHasBeenSent = false

    private var isTypingTriggered = false

    private var isResultSelected = false
}
