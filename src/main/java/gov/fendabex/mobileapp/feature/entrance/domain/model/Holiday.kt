/*
 * One holiday; name and detailsUrl are Int values, and date is a String.
 */
package gov.fendabex.mobileapp.feature.entrance.domain.model

data class Holiday(
    val name: Int,
    val date: String,
    val detailsUrl: Int
)
