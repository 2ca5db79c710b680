/*
 * Flattens a tree of location categories into one list, where a category's assets of type
 * locationcategories carry nested categories.
 */
package gov.fendabex.mobileapp.park.data.extenstion

import gov.fendabex.mobileapp.park.data.response.AssetsResponse
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse

/**
 * Utility to flatten LocationCategoryDataResponse while unwrapping assets with type "locationcategories"
 */
object LocationCategoryUnwrapper {

    val AssetsResponse.isLocationCategory: Boolean
        get() = type == "locationcategories"

    fun List<AssetsResponse>.isLocationCategoryPresent(): Boolean =
        any { it.type == "locationcategories" }

    /**
     * Walks depth first, adding each node before its nested categories, in asset order. A null
     * receiver yields an empty list, and null assets lists or null nested categories are skipped.
     */
    fun LocationCategoryDataResponse?.unwrapAll(): List<LocationCategoryDataResponse> {
        val result = mutableListOf<LocationCategoryDataResponse>()
        fun collect(root: LocationCategoryDataResponse?) {
            if (root == null) return
            result += root
            root.assets
                ?.asSequence()
                ?.filter { it.isLocationCategory && it.locationCategory != null }
                ?.forEach { asset -> collect(asset.locationCategory) }
        }
        collect(this)
        return result
    }
}
