/*
 * Topic mapped by Moshi from JSON keys id and name; it is Serializable, so it can go into Bundle
 * and Intent extras.
 */
package gov.fendabex.mobileapp.ui.topics.entity

import java.io.Serializable

import com.squareup.moshi.Json

data class TopicsDataResponse(
        @Json(name = "id")
        val id: String = "",
        @Json(name = "name")
        val name: String? = null
) : Serializable
