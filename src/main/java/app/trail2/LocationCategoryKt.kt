/*
 * Checks, ignoring letter case, whether a location category's title equals a given one.
 */
package app.trail2

import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse

fun LocationCategoryDataResponse.titleMatches(
    categoryTitle: String
): Boolean {
    return title.equals(categoryTitle, ignoreCase = true)
}
