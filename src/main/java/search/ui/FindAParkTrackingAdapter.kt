/*
 * Relays search listener callbacks to a ContentView tracker, each callback becoming one or two
 * tracker calls. History removal and result selection wrap the term in a SearchGlobalEvent and
 * send nothing when it is blank or whitespace. The other callbacks pass their string through
 * unchecked.
 */
package search.ui

import app.analytics.ContentView
import app.map.overlay.SearchListener
import analytics.events.SearchGlobalEvent
import gov.fendabex.mobileapp.search.global.data.model.SearchParkResult
import kotlin.text.isBlank

class FindAParkTrackingAdapter(
    private val findAParkTracking: ContentView,
) : SearchListener {

    /**
     * Initializes the tracker and then ends its session, in that order.
     */
    override fun onClear() {
        findAParkTracking.initialize()
        findAParkTracking.endSession()
    }

    override fun onHistoryRemoved(searchTerm: String) {
        if (searchTerm.isBlank()) return

        findAParkTracking.showDetails(SearchGlobalEvent(searchTerm))
    }

    override fun onResultSelected(searchTerm: String, searchResult: SearchParkResult) {
        if (searchTerm.isBlank()) return

        findAParkTracking.showDetails(SearchGlobalEvent(searchTerm, searchResult))
    }

    override fun onQueryChanged(title: String) {
        findAParkTracking.showError(title)
    }

    override fun onHistoryAdded(title: String) {
        findAParkTracking.showMessage(title)
    }

    override fun onSearchSubmitted(searchTerm: String) {
        findAParkTracking.showTitle(searchTerm)
    }
}
