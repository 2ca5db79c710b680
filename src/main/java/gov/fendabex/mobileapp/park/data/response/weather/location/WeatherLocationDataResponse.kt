/*
 * Holds one park's weather points as Moshi parses them from JSON under the listed field names; all
 * classes are Serializable.
 */
package gov.fendabex.mobileapp.park.data.response.weather.location

import com.squareup.moshi.Json as JsonName
import java.io.Serializable

data class WeatherLocationDataResponse(
    @JsonName(name = "parkCode") val parkCode: String,
    @JsonName(name = "locations") val locations: List<Location>,
) : Serializable {

    /**
     * The name is nullable, so a location may come without a label, but its coordinates are
     * required.
     */
    data class Location(
        @JsonName(name = "location") val location: Coordinates,
        @JsonName(name = "name") val name: String?,
    ) : Serializable

    data class Coordinates(
        @JsonName(name = "latitude") val latitude: Double,
        @JsonName(name = "longitude") val longitude: Double,
    ) : Serializable
}
