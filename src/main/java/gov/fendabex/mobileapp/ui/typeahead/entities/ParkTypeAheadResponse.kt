/*
 * Moshi model for type-ahead park matches and their total.
 */
package gov.fendabex.mobileapp.ui.typeahead.entities

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Java serialization of this object also needs each list element to be Serializable.
 */
data class ParkTypeAheadResponse(
    @field:Json(name = "data")
    val typeAheadParks: List<ParkTypeAheadDataResponse>?= null,
    @field:Json(name = "total")
    val total: Int?=null
):Serializable
