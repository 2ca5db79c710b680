/*
 * Holds one page of location categories read by Moshi from a JSON object with data, limit, start
 * and total keys; every field is nullable with a null default, and the class is Serializable.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.locationcategory.entity

import com.squareup.moshi.Json
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import java.io.Serializable

data class LocationCategoryResponse(
    @field:Json(name = "data")
    val locationCategory: List<LocationCategoryDataResponse>? = null,
    @field:Json(name = "limit")
    val limit: Int? = null,
    @field:Json(name = "start")
    val start: Int? = null,
    @field:Json(name = "total")
    val total: Int? = null
): Serializable
