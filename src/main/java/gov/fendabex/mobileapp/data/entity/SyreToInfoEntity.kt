/*
 * Immutable data holder for one item's details, with its duration range kept as strings plus a
 * unit and its park as a nested record.
 */
package gov.fendabex.mobileapp.data.entity

data class SyreToInfoEntity(
    val id: String,
    val lastModifiedTimestamp: String,
    val title: String,
    val description: String,
    val type: String,
    val durationMin: String,
    val durationMax: String,
    val durationUnit: String,
    val park: ParkEntity,
    val directionsToFirstStopMultimedia: SyreToStopEntity.DirectionsMultimediaEntity
) {
    /**
     * Only code and fullName are required; the other park fields may be null.
     */
    data class ParkEntity(
        val code: String,
        val fullName: String,
        val states: String?,
        val designation: String?,
        val url: String?,
        val name: String?
    )
}
