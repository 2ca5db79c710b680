/*
 * Moshi model for the top-level type-ahead place reply, made of per-park place groups and a total.
 */
package gov.fendabex.mobileapp.ui.typeahead.entities

import com.squareup.moshi.Json
import java.io.Serializable

data class PlaceTypeAheadResponse(
    @field:Json(name = "data")
     val typeAheadPlaces: List<PlaceTypeAheadDataResponse>?= null,
    @field:Json(name = "total")
    val total: Int? = null

):Serializable
