package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.visitorcenters.entity

import gov.fendabex.mobileapp.data.response.multimedia.MultimediaData
import gov.fendabex.mobileapp.ui.parks.entity.DataParkImageResponse
import gov.fendabex.mobileapp.ui.parks.entity.ParksAddressResponse
import gov.fendabex.mobileapp.ui.parks.entity.ParksContactResponse
import gov.fendabex.mobileapp.park.data.response.ParksOperatingHoursResponse

import java.io.Serializable

import com.squareup.moshi.Json as g_2

/**
 * id and parkCode default to an empty string rather than null. openClosedStatus and todaysHours
 * have no g_2 annotation, unlike the other properties.
 */
data class VisitorCenterDataResponse(
    @field:g_2(name = "id") var id: String = "",
    @field:g_2(name = "latitude") var latitude: String? = null,
    @field:g_2(name = "longitude") var longitude: String? = null,
    @field:g_2(name = "latLong") var latLong: String? = null,
    @field:g_2(name = "directionsInfo") var directionsInfo: String? = null,
    @field:g_2(name = "directionsUrl") var directionsUrl: String? = null,
    @field:g_2(name = "url") var url: String? = null,
    @field:g_2(name = "name") var name: String? = null,
    @field:g_2(name = "operatingHours") var operatingHours: List<ParksOperatingHoursResponse>? = null,
    @field:g_2(name = "contacts") var contacts: ParksContactResponse? = null,
    @field:g_2(name = "description") var description: String? = null,
    @field:g_2(name = "images") var images: List<DataParkImageResponse>? = null,
    @field:g_2(name = "parkCode") var parkCode: String = "",
    @field:g_2(name = "addresses") var addresses: List<ParksAddressResponse>? = null,
    @field:g_2(name = "isPassportStampLocation") var isPassportStampLocation: String? = null,
    @field:g_2(name = "passportStampLocationDescription") var passportStampLocationDescription: String? = null,
    @field:g_2(name = "passportStampImages") var passportStampImages: List<DataParkImageResponse>? = null,
    @field:g_2(name = "amenities") var amenities: List<String>? = null,
    @field:g_2(name = "audioDescription") var audioDescription: String? = null,
    var openClosedStatus: String? = null,
    var todaysHours: String? = null
) : Serializable {
    // Declared in the body rather than the constructor, so Kotlin leaves it out of equals,
    // hashCode, toString, copy and the component functions. Two instances that differ only in
    // multimedia compare equal, and copy() does not carry it over.
    var multimedia: List<MultimediaData>? = null
}
