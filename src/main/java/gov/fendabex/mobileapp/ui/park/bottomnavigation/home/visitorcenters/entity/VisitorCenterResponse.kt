package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.visitorcenters.entity

import com.squareup.moshi.Json as g_2

import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse

import java.io.Serializable

/**
 * Every field is nullable with a null default, so an instance can be built with no arguments.
 */
data class VisitorCenterResponse(
    @field:g_2(name = "data")
    var visitorCenters: List<VisitorCenterDataResponse>? = null,

    @field:g_2(name = "limit")
    val limit: Int? = null,

    @field:g_2(name = "start")
    val start: Int? = null,

    @field:g_2(name = "total")
    var total: Int? = null
): Serializable
