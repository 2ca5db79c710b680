/*
 * Holds one trail-related site as decoded by Moshi, and is Serializable so it can be passed whole
 * between components. Its helpers turn raw fields into app models: geometry into routes and a
 * start coordinate, mixed amenity entries into distinct labels, and related systems into a place
 * reference. Missing fields give an empty list or null.
 */
package gov.fendabex.mobileapp.park.data.response.trails

import com.squareup.moshi.Json
import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse
import java.io.Serializable

data class TrailRelatedSiteResponse(
    @field:Json(name = "id") val id: String? = null,
    @field:Json(name = "name") val name: String? = null,
    @field:Json(name = "geometry") val geometry: TrailGeometryResponse? = null,
    @field:Json(name = "color") val color: String? = null,
    @field:Json(name = "code") val code: String? = null,
    @field:Json(name = "icon") val icon: String? = null,
    @field:Json(name = "images") val images: List<DataParkImageResponse>? = null,
    @field:Json(name = "amenities") val amenities: List<Any?>? = null,
    @field:Json(name = "relatedSystems") val relatedSystems: List<TrailRelatedSystemResponse>? = null,
) : Serializable {

    /**
     * A missing geometry gives an empty list rather than null.
     */
    fun parseRoutes(): List<TrailRoute> = geometry?.toRoutes().orEmpty()

    /**
     * Null when there are no routes or the first route has no coordinates; later routes are never
     * consulted.
     */
    fun parseCoordinate(): TrailCoordinate? = parseRoutes().firstOrNull()?.coordinates?.firstOrNull()

    // Amenities arrive either as plain strings or as objects; for objects the first non-blank
    // of these keys is used as the label.
    fun parseAmenityLabels(): List<String> = amenities.orEmpty().mapNotNull { amenity ->
        when (amenity) {
            is String -> amenity.takeIf { it.isNotBlank() }
            is Map<*, *> -> listOf("name", "label", "title", "id").firstNotNullOfOrNull { key ->
                (amenity[key] as? String)?.takeIf { it.isNotBlank() }
            }
            else -> null
        }
    }.distinct()

    fun parseRelatedPlace(): TrailRelatedPlace? {
        // Only the first entry with a matching alias counts; if it lacks systemId, null is
        // returned even when a later match has one.
        val place = relatedSystems.orEmpty().firstOrNull {
            it.relatedSystem?.alias == "Places" || it.relatedSystem?.alias == "VisitorCenters"
        } ?: return null

        return TrailRelatedPlace(
            place.systemId ?: return null,
            place.relatedSystem?.alias ?: return null,
        )
    }
}
