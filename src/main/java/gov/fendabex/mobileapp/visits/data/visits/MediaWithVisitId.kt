/*
 * Pairs a media item with the id of its visit.
 */
package gov.fendabex.mobileapp.visits.data.visits

data class MediaWithVisitId(
    val media: MediaItemEntry,
    val visitId: String
)
