package gov.fendabex.mobileapp.park.data.response.park

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * cost is held as a String, so no numeric parsing happens here; only id is non-null.
 */
data class ParksEntrancePassesResponse(

	@field:g_2(name = "id")
	val id: String = "", // Id of the Entrance Passes

	@field:g_2(name = "cost")
	val cost: String? = null, // Cost of the Entrance Passes

	@field:g_2(name = "description")
	val description: String? = null, // Descriptions of the Entrance Passes

	@field:g_2(name = "title")
	val title: String? = null // Title of the Entrance Passes

) : Serializable
