/*
 * Serves as an RxJava map step that pulls the category list out of a location-category response,
 * and turns a null list into an empty one so later steps never see null.
 */
package gov.fendabex.mobileapp.data.repository.parks

import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.locationcategory.entity.LocationCategoryResponse
import io.reactivex.rxjava3.functions.Function

/** Extracts categories from [LocationCategoryResponse]. */
internal object CategoryListMapper : Function<LocationCategoryResponse, List<LocationCategoryDataResponse>> {
    override fun apply(t: LocationCategoryResponse): List<LocationCategoryDataResponse> = t.locationCategory ?: emptyList()
}
