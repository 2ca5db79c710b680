/*
 * Keeps categories that are not subcategory-only and whose titles match neither localized
 * trails_by_category nor by_type, which are the names the two finder classes look up.
 */
package app.di.module

import android.content.Context
import gov.fendabex.mobileapp.R
import app.trail2.titleMatches
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse

class LocationCategoryFilter(private val context: Context) {

    private fun getCategoryNameIds(): List<Int> {
        return listOf(R.string.trails_by_category, R.string.by_type)
    }

    fun filterCategories(categories: List<LocationCategoryDataResponse>): List<LocationCategoryDataResponse> {
        val categoryNames = getCategoryNameIds().map {
            context.getString(it)
        }
        // The input order is kept, and an empty input gives an empty list.
        return categories.filter { category ->
            !category.isSubcategoryOnly && categoryNames.none { category.titleMatches(it) }
        }
    }
}
