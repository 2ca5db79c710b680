/*
 * Describes one prediction entry keyed in GeyserPredictionResponse.items, where JSON gives
 * place_id and text values for height, type, duration and average interval.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entity

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.PlacesResponse

import java.io.Serializable

import com.squareup.moshi.Json as SerializedName

/**
 * placesResponse and rowResponse are mutable and carry no JSON name annotation, so they can be
 * attached after parsing; updatePlace fills placesResponse by matching place_id.
 */
data class GeyserPredictionDataResponse(

    @SerializedName(name = "place_id")

    val place_id: String? = null,

    @SerializedName(name = "height")
    val height: String? = null,

    @SerializedName(name = "type")
    val type: String? = null,

    @SerializedName(name = "duration")
    val duration: String? = null,

    @SerializedName(name = "average_interval")
    val average_interval: String? = null,

    var placesResponse: PlacesResponse? = null,

    var rowResponse: RowResponse? = null,

    ) : Serializable
