/*
 * Loads a park's visitor centers as a cache-or-network stream, where a network load joins two
 * sources: the park's own centers and centers named by the park's related location ids. Both are
 * fetched together through Single.zip, ids already present among the own centers are removed, and
 * only the remaining ids trigger a by-id request. The combined list is tagged with the requested
 * park code and upserted, and the park's VISITOR_CENTERS cache entry is cleared before the list is
 * emitted.
 */
package gov.fendabex.mobileapp.data.repository.parks

import app.cache.policy.NetworkBoundFetch
import app.data.dao.VisitorCenterDao2
import gov.fendabex.mobileapp.park.data.ParkRelatedLocationsRepository
import gov.fendabex.mobileapp.park.data.response.CategoryType
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.visitorcenters.entity.VisitorCenterResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import app.network.NpsApi as NetworkService
import app.park.repository.ParkTourStream
import app.error.ScreenListener

class VisitorCenterRepository(
    private val networkService: NetworkService,
    private val visitorCenterDao: VisitorCenterDao2<VisitorCenterDataResponse>,
    private val parkCacheRepository: ParkCacheRepository,
    private val parkRelatedLocationsRepository: ParkRelatedLocationsRepository,
    private val appErrorTracker: ScreenListener
) : ParkTourStream {

    /**
     * The identity map on the DAO result only fixes the emitted type as
     * List<VisitorCenterDataResponse>.
     */
    override fun streamTours(parkCode: String): Observable<List<VisitorCenterDataResponse>> {
        return parkCacheRepository.getParkCache(parkCode).flatMapObservable {
            NetworkBoundFetch.fetchCombined(
                it.second,
                it.first.visitorCentersStored,
                { loadVisitorCenters(parkCode) },
                { visitorCenterDao.findByParkCode(parkCode).map<List<VisitorCenterDataResponse>> { it } },
                appErrorTracker,
                ScreenListener.Screen.ParkVisitorCenters(parkCode)
            )
        }
    }

    private fun loadVisitorCenters(parkCode: String): Single<List<VisitorCenterDataResponse>> {
        val parkVisitorCenters = networkService.getVisitorCenters(parkCode, 0, 1000)
            .map(VisitorCentersExtractor)
        // Single.zip waits for both the related ids and the park's own centers, and a failure in
        // either fails the whole load. The by-id request is different: on error it falls back to
        // an empty list.
        return Single.zip(
            parkRelatedLocationsRepository.getRelatedLocationIds(
                parkCode,
                CategoryType.VISITOR_CENTER
            ),
            parkVisitorCenters,
            VisitorCenterMerger
        )
            .flatMap { (ids, visitorCenters) ->
                fetchVisitorCentersByIds(ids)
                    .flatMap(VisitorCenterStorer(visitorCenters, this, parkCode))
            }
    }

    /**
     * Empty ids are dropped before joining, so ["a", "", "b"] becomes "a,b". If nothing remains,
     * no request is sent. Both that case and a request error yield an empty list, so the park's
     * own centers are still stored.
     */
    private fun fetchVisitorCentersByIds(ids: List<String>): Single<List<VisitorCenterDataResponse>> {
        val idsAsCommaSeparatedString = ids.filter { it.isNotEmpty() }
            .joinToString(separator = ",")
        return if (idsAsCommaSeparatedString.isNotEmpty()) {
            networkService.getVisitorCenterById(idsAsCommaSeparatedString)
                .map(VisitorCentersFallbackExtractor)
                .onErrorReturnItem(emptyList())
        } else {
            Single.just(emptyList())
        }
    }

    // Keeps each center's own park code as the related one and files it under the requested park.
    private fun tagVisitorCenters(
        visitorCenters: List<VisitorCenterDataResponse>,
        parkCode: String
    ) : List<VisitorCenterDataResponse> {
        // Mutates and returns the same objects, so the combined list that VisitorCenterStorer
        // emits also holds the tagged values. A center with park code "abc" loaded for park "xyz"
        // ends with relatedParkCode "abc" and parkCode "xyz".
        return visitorCenters.map { visitorCenter ->
            visitorCenter.relatedParkCode = visitorCenter.parkCode
            visitorCenter.parkCode = parkCode
            visitorCenter
        }
    }

    private object VisitorCentersExtractor: Function<VisitorCenterResponse, List<VisitorCenterDataResponse>> {
        override fun apply(it: VisitorCenterResponse) = it.visitorCenters ?: emptyList()
    }

    private object VisitorCentersFallbackExtractor : Function<VisitorCenterResponse, List<VisitorCenterDataResponse>> {
        override fun apply(it: VisitorCenterResponse) = it.visitorCenters ?: emptyList()
    }

    private class VisitorCenterStorer(
        private val visitorCenters: List<VisitorCenterDataResponse>,
        private val repository: VisitorCenterRepository,
        private val parkCode: String
    ) : Function<List<VisitorCenterDataResponse>, SingleSource<List<VisitorCenterDataResponse>>>{

        override fun apply(fallbackVisitorCenters: List<VisitorCenterDataResponse>)
            : SingleSource<List<VisitorCenterDataResponse>> {
            // Own centers come first, followed by the by-id ones. The write and the cache clear
            // finish before this list is emitted, and a failure in either fails the load.
            val combinedVisitorCenters = visitorCenters + fallbackVisitorCenters
            return repository.tagVisitorCenters(
                combinedVisitorCenters,
                parkCode
            ).let { taggedVisitorCenters ->
                repository.visitorCenterDao.upsertAll(taggedVisitorCenters)
                    .andThen(repository.parkCacheRepository.clearCache(
                        parkCode,
                        ParkCacheRepository.ParkCacheType.VISITOR_CENTERS
                    ))
                    .andThen(Single.just(combinedVisitorCenters))
            }
        }
    }

    // Pairs the related location ids that the park's own visitor centers don't cover with those centers.
    private object VisitorCenterMerger : BiFunction<List<String>, List<VisitorCenterDataResponse>, Pair<List<String>, List<VisitorCenterDataResponse>>> {
        /**
         * Membership is checked against a plain list of ids: related ids ["1", "2", "3"] with own
         * centers ["2"] yield ["1", "3"]. Repeated related ids that no own center covers all
         * remain.
         */
        override fun apply(
            locationCategoriesVisitorCenters: List<String>,
            visitorCenters: List<VisitorCenterDataResponse>
        ): Pair<List<String>, List<VisitorCenterDataResponse>> {
            val visitorCenterIds = visitorCenters.map { it.id }
            return locationCategoriesVisitorCenters.filter { it !in visitorCenterIds } to
                visitorCenters
        }
    }
}
