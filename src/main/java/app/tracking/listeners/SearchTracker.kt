/*
 * Reports the first search and its results to a ConfirmEntryListener. A "First Search" tap with a
 * known park code sends the code and onFirstSearch and re-arms the result flag. After that, the
 * first SearchInParkEvent carrying a non-null result calls onSearchResult once.
 */
package app.tracking.listeners

import analytics.events.AudioEvent
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.SearchEvent
import analytics.events.SearchInParkEvent
import search.tracking.ConfirmEntryListener

class SearchTracker(
    private val tracking: ConfirmEntryListener
): FeatureEngageObserver {
    override fun onUiEvent(event: InteractEvent) {
        // Without a screen context supplying a park code, the tap is ignored entirely, including
        // the flag reset.
        if (event.element == "First Search" && prevQuery != null) {

            resetSearchStarted()

            tracking.onParkCode(prevQuery!!)

            tracking.onFirstSearch()
        }
    }

    override fun onContextChanged(context: ScreenContext) {
        prevQuery = context.parkCode
    }

    override fun onLifecycleEvent(event: SearchEvent) {

        when {

            event is SearchInParkEvent && !isSearchStarted -> {

                if (event.searchResult != null) {
                    tracking.onSearchResult()
                    isSearchStarted = true
                }
            }
        }
    }

    private fun resetSearchStarted() {
        isSearchStarted = false
    }

    override fun onPlaybackEvent(event: AudioEvent) {
        // no-op
    }

    private var isSearchStarted = false

    private var prevQuery: String? = null
}
