/*
 * Wraps one nullable rss string, read from the JSON key rss.
 */
package gov.fendabex.mobileapp.data.response.auto

import com.google.gson.annotations.SerializedName

data class Link(
    @SerializedName("rss")
    val rss: String?
)
