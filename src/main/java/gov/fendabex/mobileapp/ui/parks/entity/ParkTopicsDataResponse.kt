package gov.fendabex.mobileapp.ui.parks.entity

import java.io.Serializable
import com.squareup.moshi.Json as g_2

/**
 * id cannot be null and defaults to an empty string, while name may be null.
 */
data class ParkTopicsDataResponse(
    @field:g_2(name = "id") val id: String = "",
    @field:g_2(name = "name") val name: String? = null
) : Serializable
