/*
 * Serializable geometry model whose coordinates stay untyped, because their nesting depth depends
 * on type.
 */
package gov.fendabex.mobileapp.park.data.response.trails

import com.squareup.moshi.Json
import java.io.Serializable

data class TrailGeometryResponse(
    @field:Json(name = "type") val type: String? = null,
    @field:Json(name = "coordinates") val coordinates: Any? = null
): Serializable {

    /**
     * Each parsed line becomes one TrailRoute with its computed length.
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
