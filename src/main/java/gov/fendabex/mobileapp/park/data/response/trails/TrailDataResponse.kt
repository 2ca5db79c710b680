package gov.fendabex.mobileapp.park.data.response.trails

import com.squareup.moshi.Json as g_2
import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse
import java.io.Serializable

data class TrailDataResponse(
    @g_2(name = "id")
    val id: String = "",
    @g_2(name = "name")
    val name: String? = null,
    @g_2(name = "description")
    val description: String? = null,
    @g_2(name = "icon")
    val icon: String? = null,
    @g_2(name = "code")
    val code: String? = null,
    @g_2(name = "color")
    val color: String? = null,
    @g_2(name = "trailInfo")
    val trailInfo: TrailInfoResponse? = null,
    @g_2(name = "geometry")
    val geometry: TrailGeometryResponse? = null,
    @g_2(name = "relatedSites")
    val relatedSites: List<TrailRelatedSiteResponse>? = null,
    @g_2(name = "relatedTrails")
    val relatedTrails: List<TrailRelatedTrailResponse>? = null,
    @g_2(name = "images")
    val images: List<DataParkImageResponse>? = null,
    @g_2(name = "amenities")
    val amenities: List<String>? = null,
    @g_2(name = "publishStatus")
    val publishStatus: Int? = null,
    val parkCode: String = "",
) : Serializable {

    /**
     * An absent geometry yields an empty list, never null.
     */
    fun parseRoutes(): List<TrailRoute> = geometry?.toRoutes().orEmpty()

    // thresholdMeters is passed on to the merge
    fun parseLongestMergedRoute(thresholdMeters: Double = 20.0): TrailRoute? =
        parseRoutes().computeMergedRoute(thresholdMeters)

    /**
     * The pin sits at the first coordinate of the merged route. It is null when no merged route
     * exists.
     */
    fun parsePrimaryMapPinCoordinate(): TrailCoordinate? =
        parseLongestMergedRoute()?.firstCoordinate

    val difficulty: TrailDifficulty
        get() = TrailDifficulty.fromRaw(trailInfo?.difficulty)

    /**
     * Skips images whose url is null or blank. It is null if none has a url.
     */
    val image: DataParkImageResponse?
        get() = images.orEmpty().firstOrNull { !it.url.isNullOrBlank() }

    /**
     * The first non-blank activity wins, then routeType, then an empty string.
     */
    val typeLabel: String
        get() = trailInfo?.activities
            ?.firstOrNull { it.isNotBlank() }
            ?: trailInfo?.routeType
            ?: ""
}
