/*
 * Streams a park's location categories by giving NetworkBoundFetch a network source and a local
 * DAO query. The network source fetches the park's categories and then follows asset references to
 * other location categories. CategoryResolver starts that chain, syncCategories fetches referenced
 * ids in one batch, NewCategoryMerger recurses for ids not yet seen, and ChildCategoryJoiner and
 * NestedCategoryMerger merge and store each level. The helper classes reach back into this class
 * through its internal DAO, its cache repository and its helper methods.
 */
package gov.fendabex.mobileapp.data.repository.parks

import app.cache.policy.NetworkBoundFetch
import app.data.dao.LocationCategoryDao
import app.error.ScreenListener
import app.network.NpsApi
import app.park.repository.ParkAmenitiesStream
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class LanneRexRepository(
    private val networkService: NpsApi,
    internal val locationCategoryDao: LocationCategoryDao,
    internal val parkCacheRepository: ParkCacheRepository,
    private val appErrorTracker: ScreenListener,
) : ParkAmenitiesStream {

    private fun requestCategories(parkCode: String): Single<List<LocationCategoryDataResponse>> =
        networkService.getLocationCategories(parkCode, 0, 1000)
            .map(CategoryListMapper)
            .flatMap(CategoryResolver(this, parkCode))

    internal fun syncCategories(
        newIds: Set<String>,
        existingIds: Set<String>
    ): Single<List<LocationCategoryDataResponse>> {
        // When nothing is referenced, this returns an empty result without a network call.
        if (newIds.isEmpty()) return Single.just(emptyList())

        // Empty ids are dropped so the comma-joined request has no blank entries.
        val idsString = newIds
            .filter { it.isNotEmpty() }
            .joinToString(",")

        return networkService.getLocationCategoryById(idsString)
            .map(NestedCategoryListMapper)
            .flatMap(NewCategoryMerger(existingIds, this))
    }

    /**
     * Sets parkCode on each category in place and returns a new list of the same objects, so the
     * caller's list sees the change as well.
     */
    internal fun assignParkCode(
        categories: List<LocationCategoryDataResponse>,
        parkCode: String
    ): List<LocationCategoryDataResponse> =
        categories.mapTo(ArrayList(categories.size)) { category ->
            category.apply { this.parkCode = parkCode }
        }

    /** Streams the park's location categories from the network or the local store. */
    override fun streamAmenities(parkCode: String): Observable<Any> =
        parkCacheRepository.getParkCache(parkCode)
            .flatMapObservable {
                // The values from the cache lookup are passed through as given: the first value's
                // locationCategoriesStored and the second value.
                NetworkBoundFetch
                    .fetchCombined(
                        concatRemote = it.second,
                        mightShouldFetchRemote = it.first.locationCategoriesStored,
                        remoteDataSource = { requestCategories(parkCode) },
                        localDataSource = { locationCategoryDao.queryRowsByParkCode(parkCode) },
                        requestTracker = appErrorTracker,
                        requestKey = ScreenListener.Screen.ParkLocations(parkCode)
                    )
            }

}
