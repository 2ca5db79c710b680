/*
 * Holds one park record read from JSON through Moshi, whose Json annotation is imported under the
 * alias g_2 to bind each field to its key. The class is Serializable, so a whole record can travel
 * through Java serialization. Its two copy methods build reduced records, each keeping one subset
 * of fields and leaving the rest at their null or empty defaults. Latitude, longitude, park code
 * and both names appear in both subsets.
 */
package gov.fendabex.mobileapp.ui.parks.entity

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.alerts.entity.AlertsResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.locationcategory.entity.LocationCategoryDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.entity.ZendeNixDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.thingstodo.entity.ThingsToDoDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ToursDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.visitorcenters.entity.VisitorCenterDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.volunteer.entity.VolunteerOpportunitiesDataResponse

import java.io.Serializable

import com.squareup.moshi.Json as g_2

/**
 * Every parameter has a default, so the copy methods can name only the fields they keep.
 * Properties with no g_2 annotation, from visitorCenters through alerts, use their own property
 * names as JSON keys under Moshi's default naming. Fields declared var can be reassigned after
 * parsing, while the val fields stay fixed.
 */
data class ParksDataResponse(
    @g_2(name = "id")
    val id: String = "",
    @g_2(name = "states")
    val states: String? = null,
    @g_2(name = "latLong")
    val latLong: String? = null,
    @g_2(name = "latitude")
    var latitude: String? = null,
    @g_2(name = "longitude")
    var longitude: String? = null,
    @g_2(name = "description")
    val description: String? = null,
    @g_2(name = "parkCode")
    var parkCode: String? = null,
    @g_2(name = "designation")
    val designation: String? = null,
    @g_2(name = "directionsInfo")
    var directionsInfo: String? = null,
    @g_2(name = "directionsUrl")
    var directionsUrl: String? = null,
    @g_2(name = "fullName")
    var fullName: String? = null,
    @g_2(name = "url")
    val url: String? = null,
    @g_2(name = "weatherInfo")
    var weatherInfo: String? = null,
    @g_2(name = "name")
    var name: String? = null,
    @g_2(name = "images")
    var images: List<DataParkImageResponse>? = null,
    @g_2(name = "addresses")
    var addresses: List<ParksAddressResponse>? = null,
    @g_2(name = "contacts")
    var contacts: ParksContactResponse? = null,
    @g_2(name = "entranceFees")
    var entranceFees: List<ParksEntranceFeesResponse>? = null,
    @g_2(name = "entrancePasses")
    var entrancePasses: List<ParksEntrancePassesResponse>? = null,
    @g_2(name = "operatingHours")
    var operatingHours: List<ParksOperatingHoursResponse>? = null,
    @g_2(name = "activities")
    var activities: List<ParkActivitiesDataResponse>? = null,
    @g_2(name = "topics")
    var topics: List<ParkTopicsDataResponse>? = null,
    var visitorCenters: List<VisitorCenterDataResponse>? = null,
    var zendeNix: List<ZendeNixDataResponse>? = null,
    var volunteerOpportunities: List<VolunteerOpportunitiesDataResponse>? = null,
    var tours: List<ToursDataResponse>? = null,
    var thingsToDo: List<ThingsToDoDataResponse>? = null,
    var whatToSee: LocationCategoryDataResponse? = null,
    var whereToStay: LocationCategoryDataResponse? = null,
    var customTiles: List<LocationCategoryDataResponse>? = null,
    var parksPlaces: List<AmenitiesDataResponse>? = null,
    var parksVisitorCenters: List<AmenitiesDataResponse>? = null,
    var alerts: AlertsResponse? = null,
) : Serializable {

    // Keeps only the basic info, location, contact, fee and hours fields; id stays empty.
    fun lightweightCopy(): ParksDataResponse {
        // The copy gets the same list and contacts objects as this instance, not new ones, so
        // changing their contents affects both. Description, images, activities, topics, alerts
        // and all the visitor-center, tour and category lists come back null.
        return ParksDataResponse(
            latitude = this.latitude,
            longitude = this.longitude,
            parkCode = this.parkCode,
            fullName = this.fullName,
            name = this.name,
            addresses = this.addresses,
            contacts = this.contacts,
            entranceFees = this.entranceFees,
            entrancePasses = this.entrancePasses,
            operatingHours = this.operatingHours,
            weatherInfo = this.weatherInfo,
            directionsInfo = this.directionsInfo,
            directionsUrl = this.directionsUrl
        )
    }

    // Keeps the identity, descriptive and media fields plus activities and topics. It drops the
    // addresses, contacts, fees, passes, hours, weather and directions that lightweightCopy keeps,
    // so neither copy holds everything the other does.
    fun minimalCopy(): ParksDataResponse {
        // Unlike lightweightCopy, id, states and latLong are carried over, so the copy keeps this
        // record's id rather than the empty default.
        return ParksDataResponse(
            id = this.id,
            states = this.states,
            latLong = this.latLong,
            latitude = this.latitude,
            longitude = this.longitude,
            description = this.description,
            parkCode = this.parkCode,
            designation = this.designation,
            url = this.url,
            fullName = this.fullName,
            name = this.name,
            images = this.images,
            activities = this.activities,
            topics = this.topics
        )
    }
}
