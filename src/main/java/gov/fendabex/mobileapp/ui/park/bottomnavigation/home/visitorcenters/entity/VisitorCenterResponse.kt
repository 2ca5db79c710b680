/*
 * Moshi-mapped page of visitor center records under "data", with limit, start and total counts;
 * every field is nullable and defaults to null when its key is absent.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.visitorcenters.entity

import com.squareup.moshi.Json

import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse

import java.io.Serializable

data class VisitorCenterResponse(
    @field:Json(name = "data")
    var visitorCenters: List<VisitorCenterDataResponse>? = null,

    @field:Json(name = "limit")
    val limit: Int? = null,

    @field:Json(name = "start")
    val start: Int? = null,

    @field:Json(name = "total")
    var total: Int? = null
): Serializable
