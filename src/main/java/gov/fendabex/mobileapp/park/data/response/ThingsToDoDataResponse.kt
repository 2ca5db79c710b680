/*
 * Holds one things-to-do record decoded from JSON by Moshi and picks out the hiking records from a
 * list of them. Each property's key is given by its name annotation. filterHikingThingsToDo first
 * keeps records that pass isHikingActivity, then removes repeated ids, so the hiking test runs
 * before duplicates are dropped.
 */
package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json as JsonName
import java.io.Serializable

/**
 * Every decoded field except id is nullable and defaults to null, so a missing key yields null; id
 * defaults to an empty string. Yes/no fields such as doFeesApply stay as raw strings. parkCode has
 * no name annotation and is a var, so it can be assigned after the object is built.
 */
data class ThingsToDoDataResponse(
    @JsonName(name = "id") val id: String = "",
    @JsonName(name = "latitude") val latitude: String? = null,
    @JsonName(name = "longitude") val longitude: String? = null,
    @JsonName(name = "location") val location: String? = null,
    @JsonName(name = "seasonDescription") val seasonDescription: String? = null,
    @JsonName(name = "accessibilityInformation") val accessibilityInformation: String? = null,
    @JsonName(name = "relatedParks") val relatedParks: List<PlaceRelatedParks>? = null,
    @JsonName(name = "isReservationRequired") val isReservationRequired: String? = null,
    @JsonName(name = "ageDescription") val ageDescription: String? = null,
    @JsonName(name = "url") val url: String? = null,
    @JsonName(name = "petsDescription") val petsDescription: String? = null,
    @JsonName(name = "timeOfDayDescription") val timeOfDayDescription: String? = null,
    @JsonName(name = "images") val images: List<DataParkImageResponse?>? = null,
    @JsonName(name = "feeDescription") val feeDescription: String? = null,
    @JsonName(name = "age") val age: String? = null,
    @JsonName(name = "relatedOrganizations") val relatedOrganizations: List<PlaceRelatedOrganizations>? = null,
    @JsonName(name = "arePetsPermittedWithRestrictions") val arePetsPermittedWithRestrictions: String? = null,
    @JsonName(name = "activities") val activities: List<ActivitiesDataResponse?>? = null,
    @JsonName(name = "activityDescription") val activityDescription: String? = null,
    @JsonName(name = "locationDescription") val locationDescription: String? = null,
    @JsonName(name = "doFeesApply") val doFeesApply: String? = null,
    @JsonName(name = "longDescription") val longDescription: String? = null,
    @JsonName(name = "reservationDescription") val reservationDescription: String? = null,
    @JsonName(name = "season") val season: List<String?>? = null,
    @JsonName(name = "topics") val topics: List<TopicsDataResponse?>? = null,
    @JsonName(name = "durationDescription") val durationDescription: String? = null,
    @JsonName(name = "arePetsPermitted") val arePetsPermitted: String? = null,
    @JsonName(name = "timeOfDay") val timeOfDay: List<String?>? = null,
    @JsonName(name = "title") val title: String? = null,
    @JsonName(name = "shortDescription") val shortDescription: String? = null,
    @JsonName(name = "duration") val duration: String? = null,
    @JsonName(name = "tags") val tags: List<String?>? = null,
    var parkCode: String = ""
) : Serializable

/**
 * Keeps the first entry for each repeated id, preserving list order.
 */
fun List<ThingsToDoDataResponse>.filterHikingThingsToDo(): List<ThingsToDoDataResponse> =
    filter { it.isHikingActivity() }
        .distinctBy { thingsToDo -> thingsToDo.id }

/**
 * The null activities list becomes empty through orEmpty, so the result is false. Otherwise the
 * result is true as soon as one entry's name matches. For example, activities [null, name
 * "hiking"] returns true, while [name "Hiking Trails"] returns false because the whole name must
 * match.
 */
fun ThingsToDoDataResponse.isHikingActivity(): Boolean =
    activities.orEmpty().isNotEmpty() && activities.orEmpty().any {
        // Case-insensitive match; null activities give false.
        it?.name.equals(HIKING_ACTIVITY_NAME, ignoreCase = true)
    }

/**
 * Changing this value changes which records filterHikingThingsToDo keeps. Its letter case does not
 * matter because the comparison ignores case.
 */
private const val HIKING_ACTIVITY_NAME = "Hiking"
