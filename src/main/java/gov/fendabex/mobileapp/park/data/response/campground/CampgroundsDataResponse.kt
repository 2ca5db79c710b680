/*
 * Holds one campground record parsed from the parks API by Moshi, which binds each JSON key named
 * in a @Json annotation to its property. Nested objects and lists reuse shared park response types
 * for contacts, fees, hours, addresses and images. Every property is a mutable var with a default,
 * so a key missing from the response leaves that default in place instead of failing the parse.
 * The class is Serializable, so a parsed record can be written out with Java serialization.
 */
package gov.fendabex.mobileapp.park.data.response.campground

import com.squareup.moshi.Json
import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse
import gov.fendabex.mobileapp.park.data.response.MultimediaData
import gov.fendabex.mobileapp.park.data.response.ParksAddressResponse
import gov.fendabex.mobileapp.park.data.response.ParksContactResponse
import gov.fendabex.mobileapp.park.data.response.ParksEntranceFeesResponse
import gov.fendabex.mobileapp.park.data.response.ParksOperatingHoursResponse
import java.io.Serializable

/**
 * Several Kotlin names differ from their JSON keys, for example reservationUrl binds to
 * reservationsUrl and numberOfSitesReservable binds to reservationsSitesReservable. Change only
 * the annotation strings when a key changes, because a misspelt key is skipped and leaves the
 * property at its default. Only id and parkCode are non-null, and both default to an empty string.
 * Site counts and coordinates stay strings that callers must parse. Serializing an instance fails
 * unless every non-null nested value is itself serializable.
 */
data class CampgroundsDataResponse(
    @Json(name = "id")
    var id: String = "",
    @Json(name = "contacts")
    var contacts: ParksContactResponse? = null,
    @Json(name = "regulationsurl")
    var regulationsUrl: String? = null,
    @Json(name = "weatheroverview")
    var weatherOverview: String? = null,
    @Json(name = "campsites")
    var campsites: CampSites? = null,
    @Json(name = "accessibility")
    var accessibility: CampgroundAccessibility? = null,
    @Json(name = "latitude")
    var latitude: String? = null,
    @Json(name = "longitude")
    var longitude: String? = null,
    @Json(name = "latLong")
    var latLong: String? = null,
    @Json(name = "directionsOverview")
    var directionsOverview: String? = null,
    @Json(name = "directionsUrl")
    var directionsUrl: String? = null,
    @Json(name = "reservationUrl")
    var reservationsUrl: String? = null,
    @Json(name = "fees")
    var fees: List<ParksEntranceFeesResponse>? = null,
    @Json(name = "numberOfSitesFirstComeFirstServe")
    var reservationsSitesFirstCome: String? = null,
    @Json(name = "name")
    var name: String? = null,
    @Json(name = "regulationsoverview")
    var regulationsOverview: String? = null,
    @Json(name = "operatingHours")
    var operatingHours: List<ParksOperatingHoursResponse>? = null,
    @Json(name = "description")
    var description: String? = null,
    @Json(name = "images")
    var images: List<DataParkImageResponse>? = null,
    @Json(name = "numberOfSitesReservable")
    var reservationsSitesReservable: String? = null,
    @Json(name = "parkCode")
    var parkCode: String = "",
    @Json(name = "amenities")
    var amenities: CampgroundAmenities? = null,
    @Json(name = "addresses")
    var addresses: List<ParksAddressResponse>? = null,
    @Json(name = "reservationInfo")
    var reservationsDescription: String? = null,
    @Json(name = "url")
    var url: String? = null,
    @Json(name = "isPassportStampLocation")
    var passportStampLocation: String? = null,
    @Json(name = "passportStampLocationDescription")
    var passportStampLocationDescription: String? = null,
    @Json(name = "passportStampImages")
    var passportStampImages: List<DataParkImageResponse>? = null,
    @Json(name = "audioDescription")
    var audioDescription: String? = null,

    //relatedParkCode, openClosedStatus and todaysHours are not mapped from the API response.
    var relatedParkCode: String? = null,
    @Json(name = "multimedia")
    var multimedia: List<MultimediaData>? = null,
    var openClosedStatus: String? = null,
    var todaysHours: String? = null

) : Serializable
