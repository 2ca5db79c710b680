package gov.fendabex.mobileapp.park.data.response.featured.entity

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * this class models the Data response for featured parks.
 * @property parkCode : String
 * @param description : String?
 */
data class FeaturedParksDataResponse(

    @field:g_2(name = "parkCode")
    val parkCode: String = "",

    @field:g_2(name = "description")
    val description: String? = ""
): Serializable
