package gov.fendabex.mobileapp.park.data.response.featured.entity

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * this class models the response for featured parks.
 * @property parks : List<FeaturedParksDataResponse?>?
 * @property description : String?
 */
data class FeaturedParksResponse(

    @field:Json(name = "parks")
    val parks: List<FeaturedParksDataResponse?>? = null,

    @field:Json(name = "description")
    val description: String? = null

) : Serializable
