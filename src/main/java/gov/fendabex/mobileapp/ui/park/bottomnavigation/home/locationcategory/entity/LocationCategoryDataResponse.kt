/*
 * Describes a location category by its title, description, images, park and list of assets, with
 * JSON key names given through the g_2 alias of Moshi's Json annotation. Each asset can itself
 * hold a category, so the two types can nest.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.locationcategory.entity

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.PlaceRelatedParks
import gov.fendabex.mobileapp.ui.parks.entity.DataParkImageResponse

import java.io.Serializable

import com.squareup.moshi.Json as g_2

/**
 * In the constructor, isSubcategoryOnly defaults to false. Unlike the other properties, parkCode
 * carries no JSON name annotation.
 */
data class LocationCategoryDataResponse constructor(
    @field:g_2(name = "id")
    var id: String = "",

    @field:g_2(name = "assets")
    var assets: List<AssetsResponse>? = null,

    @field:g_2(name = "description")
    var description: String? = null,

    @field:g_2(name = "images")
    var images: List<DataParkImageResponse>? = null,

    @field:g_2(name = "title")
    var title: String? = null,

    @field:g_2(name = "park")
    var park: PlaceRelatedParks? = null,

    @field:g_2(name = "isSubcategoryOnly")
    var isSubcategoryOnly: Boolean = false,
    var parkCode: String? = null,
) : Serializable
