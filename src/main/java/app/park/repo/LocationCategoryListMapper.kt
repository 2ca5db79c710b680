package app.park.repo

import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.locationcategory.entity.LocationCategoryResponse
import io.reactivex.rxjava3.functions.Function

/**
 * Converts a [LocationCategoryResponse] to a mutable copy of its
 * [LocationCategoryDataResponse] list (empty when absent).
 */
internal object LocationCategoryListMapper :
    Function<LocationCategoryResponse, List<LocationCategoryDataResponse>> {

    /**
     * A null locationCategory becomes an empty list, and a new mutable list is returned, so
     * callers can add to it.
     */
    @Throws(Throwable::class)
    override fun apply(it: LocationCategoryResponse): List<LocationCategoryDataResponse> =
        (it.locationCategory ?: emptyList()).toMutableList()
}
