package gov.fendabex.mobileapp.park.data.response.campground

import com.squareup.moshi.Json as g_2
import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse
import gov.fendabex.mobileapp.park.data.response.MultimediaData
import gov.fendabex.mobileapp.park.data.response.ParksAddressResponse
import gov.fendabex.mobileapp.park.data.response.ParksContactResponse
import gov.fendabex.mobileapp.park.data.response.ParksEntranceFeesResponse
import gov.fendabex.mobileapp.park.data.response.ParksOperatingHoursResponse
import java.io.Serializable

/**
 * Some properties are named differently from the key in their annotation (reservationInfo becomes
 * reservationsDescription, numberOfSitesReservable becomes reservationsSitesReservable), and some
 * keys are all lower case (regulationsurl), so renaming a property never changes its key. Site
 * counts and the passport stamp flag are held as String. Only id and parkCode default to an empty
 * string rather than null. Because the class is Serializable, every non-null nested object and
 * list element must also be Serializable, or Java serialization fails at runtime.
 */
data class CampgroundsDataResponse(
    @g_2(name = "id")
    var id: String = "",
    @g_2(name = "contacts")
    var contacts: ParksContactResponse? = null,
    @g_2(name = "regulationsurl")
    var regulationsUrl: String? = null,
    @g_2(name = "weatheroverview")
    var weatherOverview: String? = null,
    @g_2(name = "campsites")
    var campsites: CampSites? = null,
    @g_2(name = "accessibility")
    var accessibility: CampgroundAccessibility? = null,
    @g_2(name = "latitude")
    var latitude: String? = null,
    @g_2(name = "longitude")
    var longitude: String? = null,
    @g_2(name = "latLong")
    var latLong: String? = null,
    @g_2(name = "directionsOverview")
    var directionsOverview: String? = null,
    @g_2(name = "directionsUrl")
    var directionsUrl: String? = null,
    @g_2(name = "reservationUrl")
    var reservationsUrl: String? = null,
    @g_2(name = "fees")
    var fees: List<ParksEntranceFeesResponse>? = null,
    @g_2(name = "numberOfSitesFirstComeFirstServe")
    var reservationsSitesFirstCome: String? = null,
    @g_2(name = "name")
    var name: String? = null,
    @g_2(name = "regulationsoverview")
    var regulationsOverview: String? = null,
    @g_2(name = "operatingHours")
    var operatingHours: List<ParksOperatingHoursResponse>? = null,
    @g_2(name = "description")
    var description: String? = null,
    @g_2(name = "images")
    var images: List<DataParkImageResponse>? = null,
    @g_2(name = "numberOfSitesReservable")
    var reservationsSitesReservable: String? = null,
    @g_2(name = "parkCode")
    var parkCode: String = "",
    @g_2(name = "amenities")
    var amenities: CampgroundAmenities? = null,
    @g_2(name = "addresses")
    var addresses: List<ParksAddressResponse>? = null,
    @g_2(name = "reservationInfo")
    var reservationsDescription: String? = null,
    @g_2(name = "url")
    var url: String? = null,
    @g_2(name = "isPassportStampLocation")
    var passportStampLocation: String? = null,
    @g_2(name = "passportStampLocationDescription")
    var passportStampLocationDescription: String? = null,
    @g_2(name = "passportStampImages")
    var passportStampImages: List<DataParkImageResponse>? = null,
    @g_2(name = "audioDescription")
    var audioDescription: String? = null,

    //relatedParkCode, openClosedStatus and todaysHours are not mapped from the API response.
    var relatedParkCode: String? = null,
    @g_2(name = "multimedia")
    var multimedia: List<MultimediaData>? = null,
    var openClosedStatus: String? = null,
    var todaysHours: String? = null

) : Serializable
