/*
 * Immutable summary of one item with coordinates and stop count; only id and lastModifiedTimestamp
 * are non-null, so all other fields need null handling.
 */
package gov.fendabex.mobileapp.data.entity

data class SyreToPreviewEntity(
    val id: String,
    val lastModifiedTimestamp: String,
    val durationMax: String?,
    val durationMin: String?,
    val durationUnit: String?,
    val latitude: Double?,
    val longitude: Double?,
    val parkCode: String?,
    val parkName: String?,
    val stopCount: Int?,
    val title: String?,
    val type: String?
)
