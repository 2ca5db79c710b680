/*
 * Holds one live prediction row: an id, string timestamps and an offset given as an integer amount
 * plus a text unit.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entity

import java.io.Serializable

import com.squareup.moshi.Json as SerializedName

/**
 * Each field is nullable with a null default, so absent JSON keys leave it null.
 */
data class RowResponse(

    @SerializedName(name = "npmap_id")

    val npmap_id: String? = null,

    @SerializedName(name = "updated_at")

    val updated_at: String? = null,

    @SerializedName(name = "prediction_datetime")

    val prediction_datetime: String? = null,

    @SerializedName(name = "offset_amount")

    val offset_amount: Int? = null,

    @SerializedName(name = "offset_unit")

    val offset_unit: String? = null,

    ) : Serializable
