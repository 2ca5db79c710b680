/*
 * Gson model of an image reference with nullable id, url, title and alt text.
 */
package gov.fendabex.mobileapp.data.response.auto

import com.google.gson.annotations.SerializedName

data class Cover(
    @SerializedName("imageId")
    val imageId: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("altText")
    val altText: String? = null
)
