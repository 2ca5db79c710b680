/*
 * Serves a park's tours as a stream in two steps: a cache-or-network fetch supplies the tour list,
 * then a second cache-or-network step fills in each tour's ordinal so the list can be ordered. The
 * park cache's Pair supplies the refresh flag (second) and the stored flag (first.tourStored). A
 * network load pulls tours, drops test tours, carries over ordinals from tours already in the DAO,
 * upserts the result and clears the park's TOUR cache entry. Each list written to the DAO goes
 * through copyToursWithOrdinals, so it carries the requested park code and ordinal order.
 */
package gov.fendabex.mobileapp.data.repository.parks

import app.cache.policy.NetworkBoundFetch
import app.data.dao.ToursDao
import gov.fendabex.mobileapp.data.response.tourordinals.TourOrdinalDataResponse
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ToursResponse
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.network.NpsApi as NetworkService
import app.park.repository.ParkCampgroundsStream
import app.error.ScreenListener

class TourRepository(
    private val toursDao: ToursDao,
    private val networkService: NetworkService,
    private val parkCacheRepository: ParkCacheRepository,
    private val appErrorTracker: ScreenListener
) : ParkCampgroundsStream {

    /**
     * shouldRefresh reaches both the outer fetch and TourSourceSelector, so a due refresh reloads
     * the tours and then their ordinals; switchMap drops a pending ordinal step when a newer tour
     * list arrives.
     */
    override fun streamCampgrounds(parkCode: String): Observable<List<ToursDataResponse>> {
        return parkCacheRepository.getParkCache(parkCode).flatMapObservable {
            val shouldRefresh = it.second
            NetworkBoundFetch.fetchCombined(
                shouldRefresh,
                it.first.tourStored,
                { loadTours(parkCode) },
                { toursDao.getByParkCode(parkCode) },
                appErrorTracker,
                ScreenListener.Screen.ParkTours(parkCode)
            ).switchMap(
                TourSourceSelector(shouldRefresh, this, parkCode)
            )
        }
    }

    /**
     * With a cache hit, a fresh tour keeps its own ordinal or takes the cached one with the same
     * id. When the DAO has nothing or fails, an empty map with preservation off clears every
     * ordinal, and the network order survives because all ties compare equal. The upsert and the
     * TOUR cache clear finish before the list is emitted, so a failed write fails the Single.
     */
    private fun loadTours(parkCode: String): Single<List<ToursDataResponse>> {
        return networkService.getTours(parkCode, 0, 50)
            .map(TourExtractor)
            .map(NonTestTourFilter)
            .flatMap { tours ->
                toursDao.getByParkCode(parkCode)
                    .map(CachedTourOrdinalMerger(this, tours, parkCode))
                    .switchIfEmpty(
                        Single.just(copyToursWithOrdinals(tours, parkCode, emptyMap(), false))
                    )
                    .onErrorReturnItem(
                        copyToursWithOrdinals(tours, parkCode, emptyMap(), false)
                    )
            }
            .flatMap { tours ->
                toursDao.upsertAll(tours)
                    .andThen(parkCacheRepository.clearCache(parkCode, ParkCacheRepository.ParkCacheType.TOUR))
                    .andThen(Single.just(tours))
            }
    }

    /**
     * Network ordinals overwrite every tour's ordinal. A tour absent from the response, or listed
     * with a blank id or null ordinal, ends up with none and sorts last.
     */
    private fun mergeTourOrdinals(
        parkCode: String,
        tours: List<ToursDataResponse>
    ): Single<List<ToursDataResponse>> {
        return networkService.getTourOrdinals(parkCode)
            .map { response ->
                copyToursWithOrdinals(
                    tours,
                    parkCode,
                    mapTourOrdinalsById(response.tours.orEmpty()),
                    false
                )
            }
            .flatMap { mergedTours ->
                toursDao.upsertAll(mergedTours).andThen(Single.just(mergedTours))
            }
    }

    /**
     * Only tours with an ordinal are kept; a null id is a valid key, and on duplicate ids the
     * later tour wins.
     */
    private fun ordinalsByTourId(tours: List<ToursDataResponse>): Map<String?, Int> {
        return tours
            .mapNotNull { tour -> tour.ordinal?.let { tour.id to it } }
            .toMap()
    }

    // Stamps the park code on each tour and sorts by ordinal, tours without one last.
    private fun copyToursWithOrdinals(
        tours: List<ToursDataResponse>,
        parkCode: String,
        ordinalsById: Map<String?, Int>,
        preserveExistingOrdinals: Boolean
    ): List<ToursDataResponse> {
        // With preservation on, an existing ordinal beats the map: a tour with ordinal 2 stays 2
        // even if the map says 5, while one with null takes 5. With it off, the map alone decides.
        return tours.map { tour ->
            tour.copy(
                ordinal = if (preserveExistingOrdinals) {
                    tour.ordinal ?: ordinalsById[tour.id]
                } else {
                    ordinalsById[tour.id]
                },
                parkCode = parkCode
            )
        }.sortedWith(TourOrdinalComparator(tourOrdinalNullsLastComparator()))
    }

    private fun tourOrdinalNullsLastComparator(): Comparator<ToursDataResponse> {
        return Comparator { first, second ->
            val firstOrdinal = first.ordinal
            val secondOrdinal = second.ordinal

            // Booleans order false before true, so (4, null) gives -1; two set or two null
            // ordinals give 0, leaving the tie to TourOrdinalComparator.
            compareValues(firstOrdinal == null, secondOrdinal == null)
        }
    }

    private fun mapTourOrdinalsById(tours: List<TourOrdinalDataResponse>): Map<String?, Int> {
        return tours.mapNotNull { tour ->
            val tourId = tour.id
            val ordinal = tour.ordinal
            // Entries that fail this check never reach copyToursWithOrdinals; duplicate ids keep
            // the last ordinal.
            if (tourId.isNullOrBlank() || ordinal == null) {
                null
            } else {
                tourId to ordinal
            }
        }.toMap()
    }

    // Fetches tour ordinals from the network when a refresh is due or no tour has an ordinal yet.
    private class TourSourceSelector(
        private val shouldRefresh: Boolean,
        private val repository: TourRepository,
        private val parkCode: String
    ) : Function<List<ToursDataResponse>, ObservableSource<List<ToursDataResponse>>> {

        override fun apply(tours: List<ToursDataResponse>): ObservableSource<List<ToursDataResponse>> {
            // An empty list skips the ordinal step, so no ordinal request is made for a park
            // without tours.
            if (tours.isEmpty()) return Observable.just(tours)

            val hasOrdinals = tours.any { it.ordinal != null }
            // hasOrdinals fills the slot where streamCampgrounds passes tourStored, and errors are
            // reported under UndefinedScreen instead of a park screen.
            return NetworkBoundFetch.fetchCombined(
                shouldRefresh || !hasOrdinals,
                hasOrdinals,
                { fetchTours(repository, parkCode, tours) },
                { listAsMaybe(tours) },
                repository.appErrorTracker,
                ScreenListener.Screen.UndefinedScreen
            )
        }

        private fun fetchTours(
            repository: TourRepository,
            parkCode: String,
            tours: List<ToursDataResponse>
        ): Single<List<ToursDataResponse>> {
            return repository.mergeTourOrdinals(parkCode, tours)
        }

        /**
         * Gives fetchCombined a Maybe that always emits the loaded list, the same shape as the DAO
         * read in streamCampgrounds.
         */
        private fun listAsMaybe(tours: List<ToursDataResponse>): Maybe<List<ToursDataResponse>> {
            return Single.just(tours).toMaybe()
        }
    }

    private class CachedTourOrdinalMerger(
        private val tourRepository: TourRepository,
        private val tours: List<ToursDataResponse>,
        private val parkCode: String
    ) : Function<List<ToursDataResponse>, List<ToursDataResponse>> {

        /**
         * The fresh network tours captured at construction are what gets copied, so a cached tour
         * missing from the network list is not carried over.
         */
        override fun apply(cachedTours: List<ToursDataResponse>): List<ToursDataResponse> {
            return tourRepository.copyToursWithOrdinals(
                tours,
                parkCode,
                tourRepository.ordinalsByTourId(cachedTours),
                true
            )
        }
    }

    private class TourOrdinalComparator(
        private val nullOrdinalsAreLast: Comparator<ToursDataResponse>
    ) : Comparator<ToursDataResponse> {

        /**
         * Ordinals 3, null and 1 sort as 1, 3, null; two null ordinals compare equal, so
         * sortedWith keeps their incoming order.
         */
        override fun compare(first: ToursDataResponse, second: ToursDataResponse): Int {
            val nullOrdinalResult = nullOrdinalsAreLast.compare(first, second)
            if (nullOrdinalResult != 0) {
                return nullOrdinalResult
            }

            return compareValues(
                first.ordinal,
                second.ordinal
            )
        }
    }

    private object TourExtractor : Function<ToursResponse, List<ToursDataResponse>> {
        override fun apply(it: ToursResponse) = it.tours ?: emptyList()
    }

    private object NonTestTourFilter : Function<List<ToursDataResponse>, List<ToursDataResponse>> {
        override fun apply(it: List<ToursDataResponse>) = it.filter { tour -> !tour.isTestTour() }
    }
}
