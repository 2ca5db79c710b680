/*
 * Models a location category read from JSON via Moshi and offers two helpers over categories.
 * minimalCopy reduces each asset through AssetsResponse.minimalCopy, and getHikingSubCategories
 * keeps only "Hiking" categories with assets de-duplicated by id.
 */
package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json
import gov.fendabex.mobileapp.park.data.response.AssetsResponse.Companion.minimalCopy
import java.io.Serializable

data class LocationCategoryDataResponse(
    @field:Json(name = "id")
    var id: String = "",
    @field:Json(name = "assets")
    var assets: List<AssetsResponse>? = null,
    @field:Json(name = "description")
    var description: String? = null,
    @field:Json(name = "images")
    var images: List<DataParkImageResponse>? = null,
    @field:Json(name = "title")
    var title: String? = null,
    @field:Json(name = "park")
    var park: PlaceRelatedParks? = null,
    @field:Json(name = "isSubcategoryOnly")
    var isSubcategoryOnly: Boolean = false,

    var parkCode: String? = null
) : Serializable {
    companion object {
        private const val HIKING_TITLE = "Hiking"

        /**
         * copy() is shallow, so images and park stay shared with the original; null assets stay
         * null.
         */
        fun LocationCategoryDataResponse.minimalCopy(): LocationCategoryDataResponse {
            return this.copy(
                assets = assets?.map { it.minimalCopy() }
            )
        }

        fun getHikingSubCategories(allCategories: List<LocationCategoryDataResponse>)
                : List<LocationCategoryDataResponse>
        {
            val hikingSubCategories = allCategories.filter {
                // Whitespace and case are ignored, so " hiking " matches; a null title never does.
                it.title?.trim()?.equals(HIKING_TITLE, ignoreCase = true) ?: false
            }.map { category ->
                val uniqueAssets = (category.assets ?: emptyList()).distinctBy { it.id }

                // distinctBy keeps the first asset for each repeated id, and null assets become an
                // empty list.
                category.copy(assets = uniqueAssets)
            }

            return hikingSubCategories
        }
    }
}
