package gov.fendabex.mobileapp.park.data.response.park

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * id is non-null, defaulting to an empty string; only name may be null.
 */
data class ParkActivitiesDataResponse(

	@field:g_2(name = "id")
    val id: String = "", // Id of the activity

	@field:g_2(name = "name")
    val name: String? = null // Name of the activity

) : Serializable
