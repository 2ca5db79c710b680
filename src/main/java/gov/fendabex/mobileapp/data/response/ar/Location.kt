/*
 * Latitude, longitude and altitude, each nullable, so readers must handle missing values.
 */
package gov.fendabex.mobileapp.data.response.ar

data class Location(
    val latitude: Double?,
    val longitude: Double?,
    val altitude: Double?,
)
