/*
 * Builds the search result rows: every non-null result becomes a clickable item, and outside
 * all-parks mode a trailing More row is added when any items exist.
 */
package app.search.mapper

import app.search2.SearchParkState
import gov.fendabex.mobileapp.search.global.data.model.SearchParkResult

class SearchResultMapper() {
    fun buildResultItems(
        isAllParks: Boolean,
        results: List<SearchParkResult?>,
        onClick: (SearchParkResult) -> Unit,
        onMore: () -> Unit
    ): List<SearchParkState.ResultsState.SearchResultItem> =
        buildList {
            addAll(results.filterNotNull().map {
                SearchParkState.ResultsState.SearchResultItem.Item(it, onClick)
            })
            // isNotEmpty checks the list being built, so null results alone never produce a More
            // row.
            if (!isAllParks && isNotEmpty()) {
                add(SearchParkState.ResultsState.SearchResultItem.MoreItem(onMore))
            }
        }
}
