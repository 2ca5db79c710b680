/*
 * Holds an image's text fields, its crops list and a nullable url.
 */
package gov.fendabex.mobileapp.data.response.auto

data class Image(
    val altText: String?,
    val caption: String?,
    val credit: String?,
    val crops: List<Crop>,
    val title: String?,
    val url: String?
)
