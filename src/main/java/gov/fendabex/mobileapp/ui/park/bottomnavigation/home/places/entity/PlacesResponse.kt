package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity

import java.io.Serializable

import com.squareup.moshi.Json as g_2

/**
 * Every field is nullable with a default, so absent keys leave null.
 */
data class PlacesResponse(@field:g_2(name = "data") var places:List<PlacesDataResponse>? = null,
                          @field:g_2(name = "limit") val limit:Int? = null,
                          @field:g_2(name = "start") val start:Int? = null,
                          @field:g_2(name = "total") var total:Int? = null): Serializable
