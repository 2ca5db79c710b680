/*
 * Handles one level of the recursive category sync. It records the ids just fetched as seen, looks
 * for location-category references among their assets, and then either stores this level or
 * requests the unseen references and joins them in.
 */
package gov.fendabex.mobileapp.data.repository.parks

import gov.fendabex.mobileapp.park.data.response.CategoryType
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** Merges newly fetched categories referenced in assets. */
internal class NewCategoryMerger(
    private val existing: Set<String>,
    private val parent: LanneRexRepository
) : Function<List<LocationCategoryDataResponse>, SingleSource<List<LocationCategoryDataResponse>>> {
    override fun apply(t: List<LocationCategoryDataResponse>): SingleSource<List<LocationCategoryDataResponse>> {
        // Example: existing {A} and fetched [B], where B's assets name A and D, gives seen {A, B},
        // new keys {A, D} and diff {D}, so only D is requested next.
        val existingIds = existing + t.map { it.id }.toSet()

        val newKeys = t
            .flatMap { it.assets ?: emptyList() }
            .filter { it.type == CategoryType.LOCATION_CATEGORIES.type }
            .map { it.id }
            .filter { it.isNotEmpty() }
            .toSet()

        val diff = newKeys - existingIds
        return if (diff.isEmpty())
            parent.locationCategoryDao.upsertAll(t).andThen(Single.just(t))
        else parent.syncCategories(diff, existingIds).flatMap(ChildCategoryJoiner(t, parent))
    }
}
