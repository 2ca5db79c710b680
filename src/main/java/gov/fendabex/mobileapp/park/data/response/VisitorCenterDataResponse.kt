/*
 * Holds one visitor center record as Moshi reads it from JSON, with each field tied to its JSON
 * key by @field:Json. Most fields are nullable and default to null, so a missing key leaves them
 * null, while id and parkCode default to an empty string and are never null.
 */
package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json
import java.io.Serializable

data class VisitorCenterDataResponse(


	@field:Json(name = "id")
	var id: String = "",

	@field:Json(name = "latitude")
	var latitude: String? = null,

	@field:Json(name = "longitude")
	var longitude: String? = null,

	@field:Json(name = "latLong")
	var latLong: String? = null,

	@field:Json(name = "directionsInfo")
	var directionsInfo: String? = null,

	@field:Json(name = "directionsUrl")
	var directionsUrl: String? = null,

	@field:Json(name = "url")
	var url: String? = null,

	@field:Json(name = "name")
	var name: String? = null,

	@field:Json(name = "operatingHours")
	var operatingHours: List<ParksOperatingHoursResponse>? = null,

	@field:Json(name = "contacts")
	var contacts: ParksContactResponse? = null,

	@field:Json(name = "description")
	var description: String? = null,

	@field:Json(name = "images")
	var images: List<DataParkImageResponse>? = null,

	@field:Json(name = "parkCode")
	var parkCode: String = "",

	@field:Json(name = "addresses")
	var addresses: List<ParksAddressResponse>? = null,

	@field:Json(name = "isPassportStampLocation")
	var passportStampLocation: String? = null,

	@field:Json(name = "passportStampLocationDescription")
	var passportStampLocationDescription: String? = null,

	@field:Json(name = "passportStampImages")
	var passportStampImages: List<DataParkImageResponse>? = null,

	@field:Json(name = "amenities")
	var amenities: List<String>? = null,

	@field:Json(name = "audioDescription")
	var audioDescription: String? = null,

	var relatedParkCode: String? = null,

	@field:Json(name = "multimedia")
	var multimedia: List<MultimediaData>? = null,

	var openClosedStatus: String? = null,

	var todaysHours: String? = null

) : Serializable
