/*
 * Pairs a nullable aspect ratio with a nullable url string.
 */
package gov.fendabex.mobileapp.data.response.auto

data class Crop(
    val aspectRatio: Double?,
    val url: String?
)
