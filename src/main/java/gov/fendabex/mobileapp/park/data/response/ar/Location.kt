package gov.fendabex.mobileapp.park.data.response.ar

/**
 * Represents an AR Location object.
 *
 * @property latitude Latitude coordinate.
 * @property longitude Longitude coordinate.
 * @property altitude Altitude coordinate.
 */
data class Location(
    val latitude: Double?,
    val longitude: Double?,
    val altitude: Double?
)
