/*
 * Moshi maps a park search response's filter ordering into these serializable classes; the outer
 * field or either list may be null.
 */
package gov.fendabex.mobileapp.data.entity

import com.squareup.moshi.Json
import java.io.Serializable

data class ParkSearchResponse(
    @field:Json(name = "filtersOrder")
    val filtersOrder: FiltersOrder?
):Serializable{

    /**
     * Holds the order of states and activities, each kept as plain strings.
     */
    data class FiltersOrder(
        @field:Json(name = "states")
        val states: List<String>?,

        @field:Json(name = "activities")
        val activities: List<String>?

    ):Serializable
}
