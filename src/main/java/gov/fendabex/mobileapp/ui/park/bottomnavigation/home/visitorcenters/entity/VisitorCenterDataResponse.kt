/*
 * Holds one visitor center record as parsed from JSON. Each annotated property is bound to the
 * JSON key named in its Json annotation, and nested lists and objects use the park response types
 * for hours, contacts, images and addresses. Every property is a mutable var with a default, so an
 * instance can be built with no arguments and filled in afterward. Coordinates and the passport
 * stamp flag are kept as strings, so any numeric or boolean reading is left to callers.
 * Implementing Serializable lets the object pass through Java serialization.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.visitorcenters.entity

import gov.fendabex.mobileapp.data.response.multimedia.MultimediaData
import gov.fendabex.mobileapp.ui.parks.entity.DataParkImageResponse
import gov.fendabex.mobileapp.ui.parks.entity.ParksAddressResponse
import gov.fendabex.mobileapp.ui.parks.entity.ParksContactResponse
import gov.fendabex.mobileapp.park.data.response.ParksOperatingHoursResponse

import java.io.Serializable

import com.squareup.moshi.Json

/**
 * id and parkCode default to an empty string rather than null. openClosedStatus and todaysHours
 * have no Json annotation, unlike the other properties.
 */
data class VisitorCenterDataResponse(
    @field:Json(name = "id") var id: String = "",
    @field:Json(name = "latitude") var latitude: String? = null,
    @field:Json(name = "longitude") var longitude: String? = null,
    @field:Json(name = "latLong") var latLong: String? = null,
    @field:Json(name = "directionsInfo") var directionsInfo: String? = null,
    @field:Json(name = "directionsUrl") var directionsUrl: String? = null,
    @field:Json(name = "url") var url: String? = null,
    @field:Json(name = "name") var name: String? = null,
    @field:Json(name = "operatingHours") var operatingHours: List<ParksOperatingHoursResponse>? = null,
    @field:Json(name = "contacts") var contacts: ParksContactResponse? = null,
    @field:Json(name = "description") var description: String? = null,
    @field:Json(name = "images") var images: List<DataParkImageResponse>? = null,
    @field:Json(name = "parkCode") var parkCode: String = "",
    @field:Json(name = "addresses") var addresses: List<ParksAddressResponse>? = null,
    @field:Json(name = "isPassportStampLocation") var isPassportStampLocation: String? = null,
    @field:Json(name = "passportStampLocationDescription") var passportStampLocationDescription: String? = null,
    @field:Json(name = "passportStampImages") var passportStampImages: List<DataParkImageResponse>? = null,
    @field:Json(name = "amenities") var amenities: List<String>? = null,
    @field:Json(name = "audioDescription") var audioDescription: String? = null,
    var openClosedStatus: String? = null,
    var todaysHours: String? = null
) : Serializable {
    // Declared in the body rather than the constructor, so the data class equals, hashCode,
    // toString, copy and component functions ignore it, and copy leaves it null in the new
    // instance.
    var multimedia: List<MultimediaData>? = null
}
