/*
 * Holds one episode as Gson reads it from JSON; every field may be null.
 */
package gov.fendabex.mobileapp.data.response.auto

import com.google.gson.annotations.SerializedName

data class Episode(
    @SerializedName("guid")
    val guid: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("cover")
    val cover: Cover?
)
