/*
 * Gson payload splitting podcasts into featured episode data and the full podcast list.
 */
package gov.fendabex.mobileapp.data.response.auto

import com.google.gson.annotations.SerializedName

data class AutoPodcastsData(
    @SerializedName("featured")
    val featured: List<FeaturedEpisodesData>,
    @SerializedName("list")
    val list: List<Podcast>
)
