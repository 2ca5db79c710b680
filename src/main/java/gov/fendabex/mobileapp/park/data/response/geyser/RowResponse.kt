/*
 * Holds one live prediction row: an npmap_id, update and prediction timestamps as unparsed
 * strings, and an offset given as an amount plus a unit.
 */
package gov.fendabex.mobileapp.park.data.response.geyser

import com.squareup.moshi.Json as JsonName

import java.io.Serializable

data class RowResponse(

	@JsonName(name = "npmap_id")
	val npmap_id: String? = null,

	@JsonName(name = "updated_at")
	val updated_at: String? = null,

	@JsonName(name = "prediction_datetime")
	val prediction_datetime: String? = null,

	@JsonName(name = "offset_amount")
	val offset_amount: Int? = null,

	@JsonName(name = "offset_unit")
	val offset_unit: String? = null
) : Serializable
