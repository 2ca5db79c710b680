/*
 * Holds one park safety notification: a circular area around a point, its text, optional active
 * start and end times, a display cap and status flags.
 */
package app.safety2

data class ParkSafetyNotificationEntry(
    val entryId: String,
    val parkCode: String,
    val locationName: String,
    val latitude: Double,
    val longitude: Double,
    val radiusMeters: Float,
    val title: String,
    val body: String,
    val activeStart: Long?,
    val activeEndExclusive: Long?,
    val displayCap: Int,
    val confirmed: Boolean,
    val draft: Boolean
)
