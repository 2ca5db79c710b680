/*
 * Streams a park's things-to-do by passing NetworkBoundFetch.fetchCombined the cached entry's
 * dataPresent and thingsToDoStored values, a remote source and a local source. The remote path
 * fetches up to 1000 items, upserts them locally, clears the THINGS_TO_DO cache entry, then emits
 * the fetched list. Requests are reported to the tracker under a ParkThingsToDo key for the park.
 */
package parks

import app.cache.policy.NetworkBoundFetch
import app.error.ScreenListener
import app.park.repository.ParkWeatherStream
import gov.fendabex.mobileapp.data.repository.parks.ParkCacheRepository
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ThingsToDoRepository(
    private val localRepository: ParksRepository,
    private val remoteRepository: ThingSource,
    private val parkCacheRepository: ParkCacheRepository,
    private val appErrorTracker: ScreenListener
) : ParkWeatherStream {

    override fun streamWeather(parkCode: String): Observable<List<ThingsToDoDataResponse>> {
        // The cache result is destructured into the cache entry and a data-present flag.
        return parkCacheRepository.getParkCache(parkCode)
            .flatMapObservable { (parkCache, dataPresent) ->
                NetworkBoundFetch.fetchCombined(
                    dataPresent,
                    parkCache.thingsToDoStored,
                    remoteDataSource = { fetchAndStore(parkCode) },
                    localDataSource = { localRepository.findById(parkCode) as Maybe<List<ThingsToDoDataResponse>> },
                    requestTracker = appErrorTracker,
                    requestKey = ScreenListener.Screen.ParkThingsToDo(parkCode)
                )
            }
    }

    /**
     * The items are emitted only after the save and the cache clear both complete; if either
     * fails, the Single errors instead.
     */
    private fun fetchAndStore(parkCode: String) = (remoteRepository.getThings(parkCode, 1000) as Single<List<ThingsToDoDataResponse>>)
        .flatMap { items: List<ThingsToDoDataResponse> ->
            localRepository.saveAll(parkCode, items)
                .andThen(parkCacheRepository.clearCache(parkCode, ParkCacheRepository.ParkCacheType.THINGS_TO_DO))
                .andThen(Single.just(items))
        }
}
