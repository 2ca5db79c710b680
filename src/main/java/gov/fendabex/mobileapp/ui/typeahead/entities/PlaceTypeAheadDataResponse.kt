/*
 * Moshi model pairing a list of type-ahead place names with a park code.
 */
package gov.fendabex.mobileapp.ui.typeahead.entities

import com.squareup.moshi.Json
import java.io.Serializable

data class PlaceTypeAheadDataResponse(
    @field:Json(name = "places")
    val placesList: List<PlaceTypeAheadListResponse>?=null,
    @field:Json(name = "parkCode")
    val parkCode: String = ""
):Serializable
