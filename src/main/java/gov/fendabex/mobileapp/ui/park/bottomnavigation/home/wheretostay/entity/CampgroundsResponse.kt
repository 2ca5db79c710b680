/*
 * Holds one Moshi-mapped, serializable page of campground results: the list comes from the data
 * field, and the paging fields limit, start and total are nullable and default to null when
 * absent.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.wheretostay.entity

import com.squareup.moshi.Json
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import java.io.Serializable

data class CampgroundsResponse(
    @field:Json(name = "data") var campgrounds: List<CampgroundsDataResponse>? = null,
    @field:Json(name = "limit") val limit: Int? = null,
    @field:Json(name = "start") val start: Int? = null,
    @field:Json(name = "total") var total: Int? = null
) : Serializable
