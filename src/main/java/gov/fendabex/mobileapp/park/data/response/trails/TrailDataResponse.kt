/*
 * Carries one trail record read through Moshi's JSON field names, with helpers that turn its
 * geometry into routes and pick values for display. The geometry gives a list of routes, and those
 * routes are merged using a distance threshold. The first coordinate of the longest merged route
 * becomes the map pin. Difficulty, image and type label are worked out again on every read.
 */
package gov.fendabex.mobileapp.park.data.response.trails

import com.squareup.moshi.Json
import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse
import java.io.Serializable

data class TrailDataResponse(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "icon")
    val icon: String? = null,
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "color")
    val color: String? = null,
    @Json(name = "trailInfo")
    val trailInfo: TrailInfoResponse? = null,
    @Json(name = "geometry")
    val geometry: TrailGeometryResponse? = null,
    @Json(name = "relatedSites")
    val relatedSites: List<TrailRelatedSiteResponse>? = null,
    @Json(name = "relatedTrails")
    val relatedTrails: List<TrailRelatedTrailResponse>? = null,
    @Json(name = "images")
    val images: List<DataParkImageResponse>? = null,
    @Json(name = "amenities")
    val amenities: List<String>? = null,
    @Json(name = "publishStatus")
    val publishStatus: Int? = null,
    val parkCode: String = "",
) : Serializable {

    /**
     * A missing geometry gives an empty list instead of null.
     */
    fun parseRoutes(): List<TrailRoute> = geometry?.toRoutes().orEmpty()

    // thresholdMeters is passed on to the merge
    fun parseLongestMergedRoute(thresholdMeters: Double = 20.0): TrailRoute? =
        parseRoutes().computeMergedRoute(thresholdMeters)

    /**
     * Null when no merged route comes out; always uses the default 20 m threshold.
     */
    fun parsePrimaryMapPinCoordinate(): TrailCoordinate? =
        parseLongestMergedRoute()?.firstCoordinate

    val difficulty: TrailDifficulty
        get() = TrailDifficulty.fromRaw(trailInfo?.difficulty)

    /**
     * Skips images whose url is null, empty or only whitespace.
     */
    val image: DataParkImageResponse?
        get() = images.orEmpty().firstOrNull { !it.url.isNullOrBlank() }

    /**
     * Prefers the first non-blank activity, then the route type, then an empty string.
     */
    val typeLabel: String
        get() = trailInfo?.activities
            ?.firstOrNull { it.isNotBlank() }
            ?: trailInfo?.routeType
            ?: ""
}
