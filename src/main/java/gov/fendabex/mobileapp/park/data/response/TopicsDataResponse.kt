/*
 * Holds one topic's id and name, with fields read from JSON via Moshi.
 */
package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Without arguments, id is an empty string and name is null.
 */
data class TopicsDataResponse(
    @field:Json(name = "id") val id: String = "",
    @field:Json(name = "name") val name: String? = null
) : Serializable
