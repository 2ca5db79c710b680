/*
 * Holds one tour as Moshi maps it from JSON, with every field except id and parkCode nullable, and
 * is Serializable so it can be passed whole. Its methods classify the tour from the type string
 * and the stops list.
 */
package gov.fendabex.mobileapp.park.data.response.tour

import com.squareup.moshi.Json
import gov.fendabex.mobileapp.park.data.response.ActivitiesDataResponse
import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse
import gov.fendabex.mobileapp.park.data.response.PlaceRelatedParks
import gov.fendabex.mobileapp.park.data.response.TopicsDataResponse
import java.io.Serializable

/**
 * parkCode has no Json name, so it stays empty until assigned.
 */
data class ToursDataResponse(
    @field:Json(name = "id") val id: String = "",
    @field:Json(name = "topics") val topics: List<TopicsDataResponse>? = null,
    @field:Json(name = "description") val description: String? = null,
    @field:Json(name = "images") val images: List<DataParkImageResponse>? = null,
    @field:Json(name = "durationMax") val durationMax: String? = null,
    @field:Json(name = "durationMin") val durationMin: String? = null,
    @field:Json(name = "durationUnit") val durationUnit: String? = null,
    @field:Json(name = "activities") val activities: List<ActivitiesDataResponse>? = null,
    @field:Json(name = "title") val title: String? = null,
    @field:Json(name = "latitude") val latitude: String? = null,
    @field:Json(name = "longitude") val longitude: String? = null,
    @field:Json(name = "park") val park: PlaceRelatedParks? = null,
    @field:Json(name = "stops") var stops: List<TourStopsResponse>? = null,
    @field:Json(name = "type") val type: String? = null,
    @field:Json(name = "ordinal") val ordinal: Int? = null,
    var parkCode: String = ""
): Serializable {
    /**
     * Anything not exactly "Non-Geo-Located" counts as geo, so a null type, "Standard", "Test" or
     * a differently cased value all give true.
     */
    fun isGeoTour(): Boolean = !isNonGeoTour()
    /**
     * True when at least one stop has a non-blank audio URL; a null stops list is treated as empty
     * and gives false.
     */
    fun isAudioTour(): Boolean = stops.orEmpty().any { it.audioFileUrl.isNullOrBlank().not() }
    /**
     * Case-sensitive exact match, unlike isTestTour; a null type gives false.
     */
    fun isStandardTour(): Boolean = type == "Standard"
    fun isNonGeoTour(): Boolean = type == "Non-Geo-Located"
    /**
     * Ignores case, so "test" or "TEST" also match; a null type gives false.
     */
    fun isTestTour(): Boolean = type.equals("Test", ignoreCase = true)
}
