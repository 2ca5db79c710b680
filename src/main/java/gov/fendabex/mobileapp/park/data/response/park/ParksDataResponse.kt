/*
 * Holds one park record decoded from JSON by Moshi, together with related collections such as
 * tours, alerts and webcams. Most fields are var and default to null, so the object can be built
 * from a partial payload and have its sections filled in afterwards. Being Serializable, it can go
 * through Java serialization only when every non-null nested value is Serializable too.
 */
package gov.fendabex.mobileapp.park.data.response.park

import com.squareup.moshi.Json

import gov.fendabex.mobileapp.park.data.response.AmenitiesDataResponse
import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.park.data.response.MultimediaData
import gov.fendabex.mobileapp.park.data.response.ParksAddressResponse
import gov.fendabex.mobileapp.park.data.response.ParksContactResponse
import gov.fendabex.mobileapp.park.data.response.ParksEntranceFeesResponse
import gov.fendabex.mobileapp.park.data.response.ParksOperatingHoursResponse
import gov.fendabex.mobileapp.park.data.response.ZendeNixDataResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.alert.AlertsResponse
import gov.fendabex.mobileapp.park.data.response.opportunity.VolunteerOpportunitiesDataResponse
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import gov.fendabex.mobileapp.park.data.response.webcams.WebcamListingDataResponse

import java.io.Serializable

data class ParksDataResponse(

    @Json(name = "id") val id: String = "",
    @Json(name = "states") val states: String? = null,
    @Json(name = "latLong") val latLong: String? = null,
    @Json(name = "latitude") var latitude: String? = null,
    @Json(name = "longitude") var longitude: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "parkCode") var parkCode: String? = null,
    @Json(name = "designation") val designation: String? = null,
    @Json(name = "directionsInfo") var directionsInfo: String? = null,
    @Json(name = "directionsUrl") var directionsUrl: String? = null,
    @Json(name = "fullName") var fullName: String? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "weatherInfo") var weatherInfo: String? = null,
    @Json(name = "name") var name: String? = null,
    @Json(name = "images") var images: List<DataParkImageResponse>? = null,
    @Json(name = "addresses") var addresses: List<ParksAddressResponse>? = null,
    @Json(name = "contacts") var contacts: ParksContactResponse? = null,
    @Json(name = "entranceFees") var entranceFees: List<ParksEntranceFeesResponse>? = null,
    @Json(name = "entrancePasses") var entrancePasses: List<ParksEntrancePassesResponse>? = null,
    @Json(name = "operatingHours") var operatingHours: List<ParksOperatingHoursResponse>? = null,
    @Json(name = "activities") var activities: List<ParkActivitiesDataResponse>? = null,
    @Json(name = "topics") var topics: List<ParkTopicsDataResponse>? = null,
    @Json(name = "multimedia") var multimedia: List<MultimediaData>? = null,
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
    var webcams: List<WebcamListingDataResponse>? = null
) : Serializable {
    // Declared in the body rather than the constructor, so the data class equals, hashCode,
    // toString and copy all ignore it, and recentlyViewedCopy drops it.
    var locationCategories: List<LocationCategoryDataResponse>? = null

    // Builds a reduced instance carrying only nine fields: id, description, parkCode, designation,
    // states, fullName, name, images and addresses. Everything else, such as latitude, contacts or
    // alerts, falls back to null. The images and addresses list references are passed straight
    // through, so both objects share those lists. The result is unequal to the source whenever a
    // dropped constructor field was non-null.
    fun recentlyViewedCopy() = ParksDataResponse(
        id = id,
        description = description,
        parkCode = parkCode,
        designation = designation,
        states = this.states,
        fullName = fullName,
        name = this.name,
        images = images,
        addresses = addresses
    )
}
