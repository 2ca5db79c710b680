/*
 * Holds one park's bounding-box strings as parsed by Moshi, and pulls the south-west and
 * north-east corners out of them as Mapbox points by regex-matching the "lat:" and "long:" values.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.offlinestorage.entity

import com.squareup.moshi.Json
import com.mapbox.geojson.Point
import java.io.Serializable

data class MapCoordinateDataResponse(
    @Json (name = "parkCode")
    val parkCode: String = "",
    @Json (name = "coordinates")
    val coordinates: List<String>? = null
) : Serializable {

    fun getNorthEastCoordinates() = getCoordinatesFromString(true)

    fun getSouthWestCoordinates() = getCoordinatesFromString(false)

    // The first lat/long match is the south-west corner, the second the north-east one.
    private fun getCoordinatesFromString(isNorthEast: Boolean): Point? {
        // Entries are trimmed and joined with commas so matches can span list items; e.g. ["lat:
        // 10, long: -5", "lat: 12, long: -3"] gives north-east Point(-3, 12).
        coordinates
            ?.joinToString(",") { it.trim() }
            ?.let { coordinatesString ->
                val lats = LATITUDE_REGEX.findAll(coordinatesString).map { it.groupValues.getOrNull(1)?.toDoubleOrNull() }.toList()
                val longs = LONGITUDE_REGEX.findAll(coordinatesString).map { it.groupValues.getOrNull(1)?.toDoubleOrNull() }.toList()
                // Gives null if either list lacks the needed index or that value failed to parse;
                // latitudes and longitudes pair by match order, not by position in the text.
                return lats.getOrNull(if (isNorthEast) 1 else 0)?.let { edgeLat ->
                    longs.getOrNull(if (isNorthEast) 1 else 0)?.let { edgeLong ->
                        Point.fromLngLat(edgeLong, edgeLat)
                    }
                }
            }
        return null
    }

    companion object {
        private val LATITUDE_REGEX = "lat:\\s*([-+]?\\d+(?:\\.\\d+)?)".toRegex()
        private val LONGITUDE_REGEX = "long:\\s*([-+]?\\d+(?:\\.\\d+)?)".toRegex()
    }
}
