/*
 * Returns the first category whose title matches the localized trails_by_category string, or null
 * if none matches; the string is looked up through the Context on every call.
 */
package app.di.module

import gov.fendabex.mobileapp.R
import android.content.Context
import app.trail2.titleMatches
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse

class FirstCategoryFinder(private val context: Context) {
    fun findFirstCategory(categories: List<LocationCategoryDataResponse>): LocationCategoryDataResponse? {
        val firstCategoryName = context.getString(R.string.trails_by_category)
        return categories.find { it.titleMatches(firstCategoryName) }
    }
}
