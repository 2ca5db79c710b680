/*
 * Holds two optional strings, type and pgtype, for one value in the fields map of
 * GeyserLivePredictionResponse.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entity

import java.io.Serializable

import com.squareup.moshi.Json as SerializedName

data class FieldsResponse(

    @SerializedName(name = "type")

    val type: String? = null,

    @SerializedName(name = "pgtype")

    val pgtype: String? = null,

    ) : Serializable
