/*
 * Ends one level of the recursive category sync: it joins the parent level's categories with the
 * children fetched for them, writes them to the DAO together and emits them once the write
 * completes.
 */
package gov.fendabex.mobileapp.data.repository.parks

import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** Joins newly fetched child categories with parents. */
internal class ChildCategoryJoiner(
    private val existing: List<LocationCategoryDataResponse>,
    private val parent: LanneRexRepository
) : Function<List<LocationCategoryDataResponse>, SingleSource<List<LocationCategoryDataResponse>>> {
    override fun apply(t: List<LocationCategoryDataResponse>): SingleSource<List<LocationCategoryDataResponse>> {
        // Parents come first, then children, and duplicates are kept.
        val combined = existing + t
        return parent.locationCategoryDao.upsertAll(combined).andThen(Single.just(combined))
    }
}
