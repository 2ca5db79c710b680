/*
 * Returns the first category whose title matches the localized by_type string, or null if none
 * matches; the string is looked up through the Context on every call.
 */
package app.di.module

import gov.fendabex.mobileapp.R
import android.content.Context
import app.trail2.titleMatches
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse

class SecondCategoryFinder(private val context: Context) {
    fun findSecondCategory(categories: List<LocationCategoryDataResponse>): LocationCategoryDataResponse? {
        val secondCategoryName = context.getString(R.string.by_type)
        return categories.find { it.titleMatches(secondCategoryName) }
    }
}
