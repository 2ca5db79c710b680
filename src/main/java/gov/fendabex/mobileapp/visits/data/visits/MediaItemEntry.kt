/*
 * Holds one media item's reference URI, timestamp, coordinates and park code.
 */
package gov.fendabex.mobileapp.visits.data.visits

data class MediaItemEntry(
    val referenceUri: String,
    val date: Long,
    val lat: Double,
    val lng: Double,
    val parkCode: String
)
