/*
 * Models one tour parsed by Moshi, grouping its topics, images, activities, related park and
 * TourStopsResponse stops; being Serializable, the whole object tree, stops included, can be
 * written as one value.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity

import gov.fendabex.mobileapp.ui.activities.entity.ActivitiesDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.PlaceRelatedParks
import gov.fendabex.mobileapp.ui.parks.entity.DataParkImageResponse
import gov.fendabex.mobileapp.ui.topics.entity.TopicsDataResponse

import java.io.Serializable

import com.squareup.moshi.Json

/**
 * id defaults to an empty string rather than null; parkCode has no JSON name and stays empty until
 * the app assigns it; stops is a var, so the list can be replaced after parsing, and isAudioTour
 * reads it.
 */
data class ToursDataResponse(
    @Json(name = "id") val id: String = "",
    @Json(name = "topics") val topics: List<TopicsDataResponse>? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "images") val images: List<DataParkImageResponse>? = null,
    @Json(name = "durationMax") val durationMax: String? = null,
    @Json(name = "durationMin") val durationMin: String? = null,
    @Json(name = "durationUnit") val durationUnit: String? = null,
    @Json(name = "activities") val activities: List<ActivitiesDataResponse>? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "latitude") val latitude: String? = null,
    @Json(name = "longitude") val longitude: String? = null,
    @Json(name = "park") val park: PlaceRelatedParks? = null,
    @Json(name = "stops") var stops: List<TourStopsResponse>? = null,
    var parkCode: String = ""
) : Serializable
