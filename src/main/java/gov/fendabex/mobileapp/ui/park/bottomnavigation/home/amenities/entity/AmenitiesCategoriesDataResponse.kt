package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * id defaults to an empty string. categories and name may be null.
 */
class AmenitiesCategoriesDataResponse(
    @field:g_2(name = "id")
    val id: String = "",

    @field:g_2(name = "categories")
    val categories: List<String>? = null,

    @field:g_2(name = "name")
    val name: String? = null
) : Serializable
