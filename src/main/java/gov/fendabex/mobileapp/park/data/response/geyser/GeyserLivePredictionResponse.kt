/*
 * Models a live prediction reply read through Moshi: a list of RowResponse rows, a time,
 * FieldsResponse entries keyed by name and a total_rows count; any missing key leaves its field
 * null, and updateTime is a var so it can be set later.
 */
package gov.fendabex.mobileapp.park.data.response.geyser

import com.squareup.moshi.Json as JsonName

import java.io.Serializable

data class GeyserLivePredictionResponse(

	@JsonName(name = "rows")
	val rows: List<RowResponse>? = null,

	@JsonName(name = "time")
	val time: Double? = null,

	@JsonName(name = "fields")
	val fields: Map<String, FieldsResponse>? = null,

	@JsonName(name = "total_rows")
	val total_rows: Int? = null,

	var updateTime: Long? = null
) : Serializable
