/*
 * Runs after the first category fetch for a park and checks whether any fetched category points to
 * other location categories through its assets. If none does, it stores the list and clears the
 * park's category cache. Otherwise it passes the referenced ids to the repository's recursive sync
 * and lets NestedCategoryMerger combine and store the result.
 */
package gov.fendabex.mobileapp.data.repository.parks

import gov.fendabex.mobileapp.park.data.response.CategoryType
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** Resolves location categories referenced by the assets of the fetched categories. */
internal class CategoryResolver(private val parent: LanneRexRepository, private val parkCode: String) :
    Function<List<LocationCategoryDataResponse>, SingleSource<List<LocationCategoryDataResponse>>> {
    override fun apply(t: List<LocationCategoryDataResponse>): SingleSource<List<LocationCategoryDataResponse>> {
        val existingKeys = t.map { it.id }.toSet()

        // Example: category A with a location-category asset B, an asset C of another type, and an
        // asset with an empty id gives newKeys {B}. Ids already in the list are not removed at
        // this point.
        val newKeys = t.asSequence()
            .flatMap { it.assets?.asSequence() ?: emptySequence() }
            .filter { it.type == CategoryType.LOCATION_CATEGORIES.type }
            .map { it.id }
            .filter { it.isNotEmpty() }
            .toSet()

        return if (newKeys.isEmpty())
            // andThen subscribes in order, so the cache is cleared only after the upsert
            // completes, and the list is emitted only after both.
            parent.locationCategoryDao.upsertAll(parent.assignParkCode(t, parkCode))
                .andThen(parent.parkCacheRepository.clearCache(parkCode, ParkCacheRepository.ParkCacheType.LOCATION_CATEGORIES))
                .andThen(Single.just(t))
        else parent.syncCategories(newKeys, existingKeys).flatMap(NestedCategoryMerger(t, parent, parkCode))
    }
}
