package gov.fendabex.mobileapp.park.data.response.featured.entity

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * this class models the Data response for featured parks.
 * @property parkCode : String
 * @param description : String?
 */
data class FeaturedParksDataResponse(

    @field:Json(name = "parkCode")
    val parkCode: String = "",

    @field:Json(name = "description")
    val description: String? = ""
): Serializable
