/*
 * Holds one page of places parsed from JSON by Moshi, with the page's limit, start offset and
 * total count, and is Serializable so it can travel in a Bundle.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity

import java.io.Serializable

import com.squareup.moshi.Json

data class PlacesResponse(@field:Json(name = "data") var places:List<PlacesDataResponse>? = null,
                          @field:Json(name = "limit") val limit:Int? = null,
                          @field:Json(name = "start") val start:Int? = null,
                          @field:Json(name = "total") var total:Int? = null): Serializable
