/*
 * Wraps a nullable podcast id, read from the JSON key id.
 */
package gov.fendabex.mobileapp.data.response.auto

import com.google.gson.annotations.SerializedName

data class PodcastId(
    @SerializedName("id")
    val id: String?
)
