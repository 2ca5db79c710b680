/*
 * Moshi reads a list of rows into these Serializable classes, mapping the JSON's snake_case keys
 * onto Kotlin properties.
 */
package gov.fendabex.mobileapp.park.data.response.road

import com.squareup.moshi.Json
import java.io.Serializable

data class RoadStatusResponse(

	@field:Json(name = "rows")
	val rows: List<Row>
) : Serializable {

	/**
	 * Each row has two independent flags, one for oversnow and one for wheeled access, and keeps
	 * updatedAt as an unparsed String.
	 */
	data class Row(

		@field:Json(name = "npmap_id")
		val npmapId: String,

		@field:Json(name = "public_open_to_oversnow_vehicles")
		val publicOpenToOversnowVehicles: Boolean,

		@field:Json(name = "public_open_to_wheeled_vehicles")
		val publicOpenToWheeledVehicles: Boolean,

		@field:Json(name = "updated_at")
		val updatedAt: String
	) : Serializable
}
