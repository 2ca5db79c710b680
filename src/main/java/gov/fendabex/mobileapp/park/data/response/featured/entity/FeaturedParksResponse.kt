package gov.fendabex.mobileapp.park.data.response.featured.entity

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * this class models the response for featured parks.
 * @property parks : List<FeaturedParksDataResponse?>?
 * @property description : String?
 */
data class FeaturedParksResponse(

    @field:g_2(name = "parks")
    val parks: List<FeaturedParksDataResponse?>? = null,

    @field:g_2(name = "description")
    val description: String? = null

) : Serializable
