package gov.fendabex.mobileapp.park.data.response.park

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * cost is held as a String, so no numeric parsing happens here; only id is non-null.
 */
data class ParksEntrancePassesResponse(

	@field:Json(name = "id")
	val id: String = "", // Id of the Entrance Passes

	@field:Json(name = "cost")
	val cost: String? = null, // Cost of the Entrance Passes

	@field:Json(name = "description")
	val description: String? = null, // Descriptions of the Entrance Passes

	@field:Json(name = "title")
	val title: String? = null // Title of the Entrance Passes

) : Serializable
