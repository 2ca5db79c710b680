/*
 * Holds a top-level prediction reply: two integer intervals, three URL strings and items, a map
 * from string keys to GeyserPredictionDataResponse entries.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entity

import java.io.Serializable

import com.squareup.moshi.Json as SerializedName

/**
 * items is a var, so the whole map can be swapped, while updatePlace edits entries inside it.
 */
data class GeyserPredictionResponse(

    @SerializedName(name = "short_interval")

    val short_interval: Int? = null,

    @SerializedName(name = "long_interval")

    val long_interval: Int? = null,

    @SerializedName(name = "request_url")

    val request_url: String? = null,

    @SerializedName(name = "geysers_url")

    val geysers_url: String? = null,

    @SerializedName(name = "preview_url")

    val preview_url: String? = null,

    @SerializedName(name = "items")

    var items: Map<String, GeyserPredictionDataResponse>? = null,

) : Serializable
