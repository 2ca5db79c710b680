/*
 * Holds one geyser's prediction item as read through Moshi, with height, duration and
 * average_interval kept as raw strings that are never turned into numbers here.
 */
package gov.fendabex.mobileapp.park.data.response.geyser

import com.squareup.moshi.Json as JsonName

import gov.fendabex.mobileapp.park.data.response.PlacesResponse

import java.io.Serializable

/**
 * The unannotated vars placesResponse and rowResponse can be attached after construction, and
 * updatePlace fills placesResponse.
 */
data class GeyserPredictionDataResponse(
    @JsonName(name = "place_id")
    val place_id: String? = null,

    @JsonName(name = "height")
    val height: String? = null,

    @JsonName(name = "type")
    val type: String? = null,

    @JsonName(name = "duration")
    val duration: String? = null,

    @JsonName(name = "average_interval")
    val average_interval: String? = null,

    var placesResponse : PlacesResponse? = null,
    var rowResponse : RowResponse? = null,
) : Serializable
