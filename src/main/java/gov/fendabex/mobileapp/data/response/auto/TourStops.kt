/*
 * Describes one tour, including its park, images, topics and list of Stop entries, as immutable
 * data.
 */
package gov.fendabex.mobileapp.data.response.auto

/**
 * List properties cannot be null, but scalar ones can; both duration bounds are strings, with
 * their unit held separately.
 */
data class TourStops (
    val activities: List<Activity>,
    val description: String?,
    val directionsToFirstStopMultimedia: DirectionsToFirstStopMultimedia?,
    val durationMax: String?,
    val durationMin: String?,
    val durationUnit: String?,
    val id: String?,
    val images: List<Image>,
    val park: Park?,
    val relevanceScore: Int?,
    val stops: List<Stop>,
    val tags: List<String>,
    val title: String?,
    val topics: List<Topic>,
    val type: String?
)
