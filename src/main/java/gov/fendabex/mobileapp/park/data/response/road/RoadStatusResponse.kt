package gov.fendabex.mobileapp.park.data.response.road

import com.squareup.moshi.Json as g_2
import java.io.Serializable

data class RoadStatusResponse(

	@field:g_2(name = "rows")
	val rows: List<Row>
) : Serializable {

	/**
	 * updatedAt stays a raw String, unlike the Date fields on Condition, so any parsing happens
	 * elsewhere.
	 */
	data class Row(

		@field:g_2(name = "npmap_id")
		val npmapId: String,

		@field:g_2(name = "public_open_to_oversnow_vehicles")
		val publicOpenToOversnowVehicles: Boolean,

		@field:g_2(name = "public_open_to_wheeled_vehicles")
		val publicOpenToWheeledVehicles: Boolean,

		@field:g_2(name = "updated_at")
		val updatedAt: String
	) : Serializable
}
