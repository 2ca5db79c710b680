/*
 * Groups explore options into optional type, state, activity and topic lists, each item pairing a
 * search result with optional image and count.
 */
package gov.fendabex.mobileapp.search.global.data.model

import gov.fendabex.mobileapp.common.domain.BackgroundResource

data class ExploreEntry(
    val types: List<Item>?,
    val states: List<Item>?,
    val activities: List<Item>?,
    val topics: List<Item>?
) {
    data class Item(
        val value: SearchParkResult,
        val image: BackgroundResource?,
        val count: Int?
    )
}
