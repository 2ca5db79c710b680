/*
 * Finishes the top-level category load once referenced categories were found. It concatenates the
 * first fetch with everything the recursive sync returned, stamps all of them with the park code,
 * upserts them and clears the park's location-category cache, and only then emits the merged list.
 */
package gov.fendabex.mobileapp.data.repository.parks

import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** Merges categories fetched from nested assets. */
internal class NestedCategoryMerger(
    private val categories: List<LocationCategoryDataResponse>,
    private val parent: LanneRexRepository,
    private val parkCode: String
) : Function<List<LocationCategoryDataResponse>, SingleSource<List<LocationCategoryDataResponse>>> {
    override fun apply(t: List<LocationCategoryDataResponse>): SingleSource<List<LocationCategoryDataResponse>> {
        val merged = categories + t
        return parent.locationCategoryDao.upsertAll(parent.assignParkCode(merged, parkCode))
            .andThen(parent.parkCacheRepository.clearCache(parkCode, ParkCacheRepository.ParkCacheType.LOCATION_CATEGORIES))
            .andThen(Single.just(merged))
    }
}
