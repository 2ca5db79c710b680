package gov.fendabex.mobileapp.park.data.response.park

import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse

/**
 * longitude is the one var, so it can be reassigned after construction while other fields stay
 * fixed. Unlike its sibling responses, this class is not Serializable.
 */
data class ParksLightweightDataResponse(

	val latLong: String? = null, // LatLong of the park

	val latitude: String? = null, // Latitude of the park

	var longitude: String? = null, // Longitude of the park

	val description: String? = null, // description of the park

	val parkCode: String? = null, // parkCode of the park

	val designation: String? = null, // designation of the park
	val name: String? = null, // name of the park
	val images: List<DataParkImageResponse>? = null, // List of the images of the park

	val states: String? = null, // States of the park

	val activities: List<ParkActivitiesDataResponse>? = null, // Activities list of the park

	val topics: List<ParkTopicsDataResponse>? = null // Topics list of the park

)
