/*
 * Maps one topic's id and name from JSON; id is non-null, name nullable.
 */
package gov.fendabex.mobileapp.ui.parks.entity

import java.io.Serializable
import com.squareup.moshi.Json

data class ParkTopicsDataResponse(
    @field:Json(name = "id") val id: String = "",
    @field:Json(name = "name") val name: String? = null
) : Serializable
