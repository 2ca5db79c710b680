package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; id and
 * parkCode default to empty strings and the rest to null. Because the class is Serializable, every
 * nested response type it holds must be Serializable too, or writing it throws
 * NotSerializableException.
 */
data class VisitorCenterDataResponse(


	@field:g_2(name = "id")
	var id: String = "",

	@field:g_2(name = "latitude")
	var latitude: String? = null,

	@field:g_2(name = "longitude")
	var longitude: String? = null,

	@field:g_2(name = "latLong")
	var latLong: String? = null,

	@field:g_2(name = "directionsInfo")
	var directionsInfo: String? = null,

	@field:g_2(name = "directionsUrl")
	var directionsUrl: String? = null,

	@field:g_2(name = "url")
	var url: String? = null,

	@field:g_2(name = "name")
	var name: String? = null,

	@field:g_2(name = "operatingHours")
	var operatingHours: List<ParksOperatingHoursResponse>? = null,

	@field:g_2(name = "contacts")
	var contacts: ParksContactResponse? = null,

	@field:g_2(name = "description")
	var description: String? = null,

	@field:g_2(name = "images")
	var images: List<DataParkImageResponse>? = null,

	@field:g_2(name = "parkCode")
	var parkCode: String = "",

	@field:g_2(name = "addresses")
	var addresses: List<ParksAddressResponse>? = null,

	@field:g_2(name = "isPassportStampLocation")
	var passportStampLocation: String? = null,

	@field:g_2(name = "passportStampLocationDescription")
	var passportStampLocationDescription: String? = null,

	@field:g_2(name = "passportStampImages")
	var passportStampImages: List<DataParkImageResponse>? = null,

	@field:g_2(name = "amenities")
	var amenities: List<String>? = null,

	@field:g_2(name = "audioDescription")
	var audioDescription: String? = null,

	var relatedParkCode: String? = null,

	@field:g_2(name = "multimedia")
	var multimedia: List<MultimediaData>? = null,

	var openClosedStatus: String? = null,

	var todaysHours: String? = null

) : Serializable
