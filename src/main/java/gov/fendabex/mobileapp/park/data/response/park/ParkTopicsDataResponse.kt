package gov.fendabex.mobileapp.park.data.response.park

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * id is non-null, defaulting to an empty string; only name may be null.
 */
data class ParkTopicsDataResponse(

	@field:Json(name = "id")
    val id: String = "", // Id of the topic

	@field:Json(name = "name")
    val name: String? = null // Name of the topic

) : Serializable
