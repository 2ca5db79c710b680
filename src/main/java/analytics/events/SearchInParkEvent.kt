/*
 * Search event within a park: a term plus optional item, element and private type.
 */
package analytics.events

import app.park.items.ParkItem

data class SearchInParkEvent(
    val term: String,
    val searchResult: ParkItem? = null,
    val element: String? = null,
    private val type: String? = null,
) : SearchEvent(term)
