package gov.fendabex.mobileapp.park.data.response.trails

import com.squareup.moshi.Json as g_2
import java.io.Serializable

data class TrailGeometryResponse(
    @field:g_2(name = "type") val type: String? = null,
    @field:g_2(name = "coordinates") val coordinates: Any? = null
): Serializable {

    /**
     * Builds one route per parsed line. A single point becomes a one-coordinate route of length 0.
     */
    fun toRoutes(): List<TrailRoute> {
        val geometryType = GeometryType.fromRaw(type)
        return normalizeCoordinates(coordinates, geometryType).map { line ->
            TrailRoute(
                coordinates = line,
                lengthMeters = line.calculateLengthMeters()
            )
        }
    }
}
