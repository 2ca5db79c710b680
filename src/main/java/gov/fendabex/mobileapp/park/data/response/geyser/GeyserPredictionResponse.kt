/*
 * Models the prediction reply: the short and long interval, several URLs, and an items map from
 * item id to GeyserPredictionDataResponse, which updatePlace looks up by key.
 */
package gov.fendabex.mobileapp.park.data.response.geyser

import com.squareup.moshi.Json as JsonName

import java.io.Serializable

/**
 * items is a var, so the whole map can be replaced after parsing.
 */
data class GeyserPredictionResponse(

    @JsonName(name = "short_interval")
    val short_interval: Int? = null,

    @JsonName(name = "long_interval")
    val long_interval: Int? = null,

    @JsonName(name = "request_url")
    val request_url: String? = null,

    @JsonName(name = "geysers_url")
    val geysers_url: String? = null,

    @JsonName(name = "preview_url")
    val preview_url: String? = null,

    @JsonName(name = "items")
    var items: Map<String, GeyserPredictionDataResponse>? = null
) : Serializable
