package gov.fendabex.mobileapp.auto.data.model

/**
 * A geographic point in degrees.
 */
data class Point(
    val latitude: Double,
    val longitude: Double
)
