package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * id defaults to empty rather than null; cost stays a String, unparsed.
 */
data class ParksEntranceFeesResponse(
    @field:g_2(name = "id")
    val id: String = "",
    @field:g_2(name = "cost")
    val cost: String? = null,
    @field:g_2(name = "description")
    val description: String? = null,
    @field:g_2(name = "title")
    val title: String? = null
) : Serializable
