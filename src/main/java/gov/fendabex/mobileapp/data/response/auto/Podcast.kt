/*
 * Holds a podcast's id, title, cover, description and link, all nullable; relatedParks defaults to
 * an empty list when the constructor is called without it.
 */
package gov.fendabex.mobileapp.data.response.auto

import com.google.gson.annotations.SerializedName

data class Podcast(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("cover")
    val cover: Cover?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("link")
    val link: Link?,
    @SerializedName("relatedParks")
    val relatedParks: List<RelatedPark> = emptyList()
)
