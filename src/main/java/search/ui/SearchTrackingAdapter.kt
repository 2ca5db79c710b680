/*
 * Relays search navigator calls to a ListView tracker. Queries and result selections are ignored
 * when blank. search turns the SearchMode into a view label and sends it with the term and item in
 * a SearchInParkEvent. The other calls map onto tracker calls, and parkCode reaches the tracker
 * only through openSection, which also ends the session.
 */
package search.ui

import app.analytics.ListView
import app.park.items.ParkItem
import app.ui.search.SearchNavigator
import app.ui.search.SearchNavigator.SearchMode
import analytics.events.SearchInParkEvent
import kotlin.text.isBlank

class SearchTrackingAdapter(
  private val searchTracking: ListView,
) : SearchNavigator  {

  override fun setQuery(tileName: String) {
    if (tileName.isBlank()) return

    searchTracking.showStatus(tileName)
  }

  override fun search(
    parkCode: String,
    searchTerm: String,
    searchResult: ParkItem,
    searchResultLevel: SearchMode
  ) {
    // As an expression this when must cover every SearchMode, so a new mode needs a label here
    // before the code compiles.
    val view = when (searchResultLevel) {
      SearchMode.MAIN -> "Main"
      SearchMode.EXPANDED -> "Expanded"
      SearchMode.MORE_RESULTS -> "More results"
    }

    searchTracking.showRoute(SearchInParkEvent(searchTerm, searchResult, view))
  }

  override fun selectResult(parkCode: String, searchTerm: String) {
    if (searchTerm.isBlank()) return

    searchTracking.showRoute(SearchInParkEvent(searchTerm))
  }

  override fun retry() {
    searchTracking.hideLoading()
  }

  override fun openItem(parkCode: String, title: String) {
    searchTracking.logRecentItem(title)
  }

  override fun openSection(parkCode: String) {
    searchTracking.showWarning(parkCode)
    searchTracking.endSession()
  }

  override fun clear() {
    searchTracking.clearResults()
  }
}
