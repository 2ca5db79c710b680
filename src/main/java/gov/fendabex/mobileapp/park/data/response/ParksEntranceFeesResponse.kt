/*
 * Describes one entrance fee entry.
 */
package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * id defaults to an empty string rather than null, so it is non-null even when its key is missing,
 * while cost stays a string exactly as received.
 */
data class ParksEntranceFeesResponse(
    @field:Json(name = "id")
    val id: String = "",
    @field:Json(name = "cost")
    val cost: String? = null,
    @field:Json(name = "description")
    val description: String? = null,
    @field:Json(name = "title")
    val title: String? = null
) : Serializable
