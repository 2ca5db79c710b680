package gov.fendabex.mobileapp.data.entity

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * filtersOrder and both nested lists are nullable, so callers must handle absence.
 */
data class ParkSearchResponse(
    @field:g_2(name = "filtersOrder")
    val filtersOrder: FiltersOrder?
):Serializable{

    data class FiltersOrder(
        @field:g_2(name = "states")
        val states: List<String>?,

        @field:g_2(name = "activities")
        val activities: List<String>?

    ):Serializable
}
