/*
 * Pairs a podcast identifier with one episode; either may be null.
 */
package gov.fendabex.mobileapp.data.response.auto

import com.google.gson.annotations.SerializedName

data class FeaturedEpisodesData(
    @SerializedName("podcast")
    val podcast: PodcastId?,
    @SerializedName("episode")
    val episode: Episode?
)
