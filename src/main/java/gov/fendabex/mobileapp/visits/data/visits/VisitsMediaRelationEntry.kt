/*
 * Links a media id to an optional visit id, plus display and deletion flags.
 */
package gov.fendabex.mobileapp.visits.data.visits

data class VisitsMediaRelationEntry(
    val id: Long = 0,
    val mediaId: String,
    val visitsId: String?,
    val isManual: Boolean,
    val hidden: Boolean,
    val favorite: Boolean,
    val cover: Boolean,
    val deleted: Boolean
)
