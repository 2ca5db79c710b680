/*
 * Describes one entry in the live prediction's fields map, giving an optional type and pgtype.
 */
package gov.fendabex.mobileapp.park.data.response.geyser

import com.squareup.moshi.Json as JsonName

import java.io.Serializable

data class FieldsResponse(

	@JsonName(name = "type")
	val type: String? = null,

	@JsonName(name = "pgtype")
	val pgtype: String? = null
) : Serializable
