/*
 * Loads a park's amenities by reading its cache entry and passing the stale flag and the
 * stored-amenities flag to NetworkBoundFetch, with the local DAO query and a remote refresh as the
 * two sources. The refresh calls two amenity endpoints and flattens each nested response. It
 * stamps every item with the park code, upserts it, then joins both lists. Only after both calls
 * succeed is the AMENITIES flag set through ParkCacheRepository, so a failed refresh leaves that
 * flag as it was.
 */
package gov.fendabex.mobileapp.data.repository.parks

import app.cache.policy.NetworkBoundFetch
import app.data.dao.AmenitiesDao
import app.error.ScreenListener
import app.network.NpsApi
import app.park.repository.ParkUpdatesStream
import gov.fendabex.mobileapp.park.data.response.AmenitiesDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesParksResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function

class ParkAmenitiesRepository(
    private val networkService: NpsApi,
    private val amenitiesDao: AmenitiesDao,
    private val parkCacheRepository: ParkCacheRepository,
    private val appErrorTracker: ScreenListener
) : ParkUpdatesStream {

    /**
     * isStale is true when the entry's timestamp is more than one day away from now. A park seen
     * for the first time gets a new entry with timestamp 0, so it counts as stale.
     */
    override fun streamUpdates(parkCode: String): Observable<List<AmenitiesDataResponse>> =
        parkCacheRepository.getParkCache(parkCode)
            .flatMapObservable { (parkCache, isStale) ->
                NetworkBoundFetch.fetchCombined(
                    concatRemote = isStale,
                    mightShouldFetchRemote = parkCache.amenitiesStored,
                    remoteDataSource = { fetchAndCacheAmenities(parkCode) },
                    localDataSource = { amenitiesDao.getByParkCode(parkCode) },
                    requestTracker = appErrorTracker,
                    requestKey = ScreenListener.Screen.ParkAmenities(parkCode)
                )
            }

    /**
     * Fetches and combines amenity data from two endpoints.
     *
     * Retrieves visitor center amenities and park place amenities concurrently,
     * then combines the results into a single list and marks amenities as stored.
     *
     * @param parkCode The park code
     * @return A Single that emits the combined list of amenities
     */
    private fun fetchAndCacheAmenities(parkCode: String): Single<List<AmenitiesDataResponse>> =
        Single.zip(
            fetchPlaceAmenities(parkCode),
            fetchCenterAmenities(parkCode),
            CentersPlacesZipper
        )
            .flatMap { amenities ->
                parkCacheRepository.clearCache(parkCode, ParkCacheRepository.ParkCacheType.AMENITIES)
                    .andThen(Single.just(amenities))
            }

    /**
     * Tags amenities with park code.
     *
     * @param amenities The list of amenities
     * @param parkCode The park code
     * @return A new list with updated amenities
     */
    private fun tagAmenitiesWithParkCode(
        amenities: List<AmenitiesDataResponse>,
        parkCode: String
    ): List<AmenitiesDataResponse> =
        amenities.map { amenity ->
            amenity.apply {
                // apply changes the existing objects instead of copying them, so the lists the
                // fetch methods emit downstream also carry the park code after persisting.
                this.parkCode = parkCode
            }
        }

    /**
     * These results are upserted on their own as soon as they arrive. If the other request fails,
     * these rows may already be saved even though the stored flag is not set.
     */
    private fun fetchCenterAmenities(parkCode: String): Single<List<AmenitiesDataResponse>> =
        networkService.getAmenitiesParksPlaces(parkCode, 0, 1000)
            .map(CenterAmenitiesMapper)
            .flatMap { amenities ->
                persistAmenities(parkCode, amenities).andThen(Single.just(amenities))
            }

    /**
     * Works like fetchCenterAmenities but calls the visitor-centers endpoint. It is the first
     * argument to the zip, so its items come first in the combined list.
     */
    private fun fetchPlaceAmenities(parkCode: String): Single<List<AmenitiesDataResponse>> =
        networkService.getAmenitiesParksVisitorCenters(parkCode, 0, 1000)
            .map(PlaceAmenitiesMapper)
            .flatMap { amenities ->
                persistAmenities(parkCode, amenities).andThen(Single.just(amenities))
            }

    /**
     * Persists amenities to the database.
     *
     * @param parkCode The park code
     * @param amenities The list of amenities to persist
     * @return A Completable indicating completion
     */
    private fun persistAmenities(parkCode: String, amenities: List<AmenitiesDataResponse>): Completable {
        val amenitiesWithParkCode = tagAmenitiesWithParkCode(amenities, parkCode)
        return amenitiesDao.upsertAmenities(amenitiesWithParkCode)
    }

    private object CenterAmenitiesMapper :
        Function<AmenitiesParksResponse, List<AmenitiesDataResponse>> {
        override fun apply(t: AmenitiesParksResponse): List<AmenitiesDataResponse> =
            extractCenterAmenities(t)

        fun extractCenterAmenities(type: AmenitiesParksResponse): List<AmenitiesDataResponse> {
            // A null amenities field gives an empty list. Null inner lists are dropped and the
            // rest are flattened, so [[a, b], null, [c]] becomes [a, b, c].
            return (type.amenities ?: emptyList())
                .filterNotNull().flatten()
        }
    }

    private object PlaceAmenitiesMapper :
        Function<AmenitiesParksResponse, List<AmenitiesDataResponse>> {
        override fun apply(t: AmenitiesParksResponse): List<AmenitiesDataResponse> =
            extractPlaceAmenities(t)

        fun extractPlaceAmenities(type: AmenitiesParksResponse): List<AmenitiesDataResponse> {
            return (type.amenities ?: emptyList())
                .filterNotNull().flatten()
        }
    }

    private object CentersPlacesZipper :
        BiFunction<List<AmenitiesDataResponse>, List<AmenitiesDataResponse>, List<AmenitiesDataResponse>> {
        override fun apply(
            t1: List<AmenitiesDataResponse>,
            t2: List<AmenitiesDataResponse>
        ): List<AmenitiesDataResponse> =
            zipCentersAndPlaces(t1, t2)

        fun zipCentersAndPlaces(
            centers: List<AmenitiesDataResponse>,
            places: List<AmenitiesDataResponse>
        ): List<AmenitiesDataResponse> {
            // t1 is the visitor-centers result and t2 the places result. With 3 and 5 items the
            // output holds 8, visitor-center items first, and duplicates across the two lists are
            // kept.
            return centers + places
        }
    }
}
