/*
 * Pulls the category list out of a fetch-by-id response in syncCategories. An empty list comes
 * back when the response holds none, and that ends the current sync level.
 */
package gov.fendabex.mobileapp.data.repository.parks

import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.locationcategory.entity.LocationCategoryResponse
import io.reactivex.rxjava3.functions.Function

/** Extracts categories from nested [LocationCategoryResponse]. */
internal object NestedCategoryListMapper : Function<LocationCategoryResponse, List<LocationCategoryDataResponse>> {
    override fun apply(t: LocationCategoryResponse): List<LocationCategoryDataResponse> = t.locationCategory ?: emptyList()
}
