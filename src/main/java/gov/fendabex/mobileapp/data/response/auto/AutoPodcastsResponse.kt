/*
 * Gson envelope whose data key holds the AutoPodcastsData payload.
 */
package gov.fendabex.mobileapp.data.response.auto

import com.google.gson.annotations.SerializedName

data class AutoPodcastsResponse(
    @SerializedName("data")
    val data: AutoPodcastsData
)
