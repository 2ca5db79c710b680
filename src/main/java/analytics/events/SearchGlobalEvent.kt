/*
 * Search event carrying a term and, optionally, a park result.
 */
package analytics.events

import gov.fendabex.mobileapp.search.global.data.model.SearchParkResult

data class SearchGlobalEvent(
    val term: String,
    val searchResult: SearchParkResult? = null,
) : SearchEvent(term)
