/*
 * Models one amenity category entry, with Moshi mapping the JSON keys id, categories and name onto
 * its fields. categories and name may be null.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity

import com.squareup.moshi.Json
import java.io.Serializable

class AmenitiesCategoriesDataResponse(
    @field:Json(name = "id")
    val id: String = "",

    @field:Json(name = "categories")
    val categories: List<String>? = null,

    @field:Json(name = "name")
    val name: String? = null
) : Serializable
