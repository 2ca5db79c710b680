/*
 * Streams the entrance and fee details for one park, either freshly fetched from the network and
 * written to the local database or read back from that database. streamStatus first reads the
 * park's cache state, then passes its network flag and ts.entranceStored to fetchCombined together
 * with a network loader and a database loader. A successful network load upserts the entity and
 * then clears the park's ENTRANCE cache entry. Each emitted list is reduced to its first element,
 * wrapped in an Optional.
 */
package gov.fendabex.mobileapp.data.repository.parks

import app.cache.policy.NetworkBoundFetch.fetchCombined
import app.data.dao.EntityDao3 as EntrancesDao
import app.error.ScreenListener
import app.network.NpsApi
import app.park.repository.ParkStatusStream
import gov.fendabex.mobileapp.feature.entrance.domain.model.EntranceDetails
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.Optional
import mapping.toEntranceDetails
import mapping.toEntranceEntity
import app.syreto.mapping.toEntranceDetails
import kotlin.jvm.optionals.getOrNull as unwrap

class ParkEntranceRepository(
    private val parkCacheRepository: ParkCacheRepository,
    private val entrancesDao: EntrancesDao,
    private val networkService: NpsApi,
    private val appErrorTracker: ScreenListener,
) : ParkStatusStream {

    /**
     * Only the first item of response.data is used. An empty data list ends the Maybe empty, and
     * defaultIfEmpty turns that into an empty list, so the Single still succeeds.
     */
    private fun fetchEntranceDetails(parkCode: String): Single<List<Optional<EntranceDetails>>> =
        networkService
            .getFeesAndPasses(parkCode)
            .flatMapMaybe { response ->
                response.data
                    .firstOrNull()
                    ?.let { Maybe.just(it) }
                    ?: Maybe.empty()
            }.map { response -> response.toEntranceDetails() }
            .flatMap { entranceDetails ->
                val entity = entranceDetails.toEntranceEntity(parkCode)
                // The upsert completes before the cache entry is cleared and before the details
                // are emitted, so a failed write emits nothing and leaves the cache entry alone.
                entrancesDao
                    .upsert(entity)
                    .andThen(parkCacheRepository.clearCache(parkCode, ParkCacheRepository.ParkCacheType.ENTRANCE))
                    .andThen(Maybe.just(listOf(entranceDetails)))
            }.map { entranceDetails ->
                entranceDetails.map { Optional.of(it) }
            }.defaultIfEmpty(emptyList())

    /**
     * Completes empty when findByParkCode finds no row; otherwise emits a one-element list.
     */
    private fun fetchEntrancesFromDao(parkCode: String): Maybe<List<Optional<EntranceDetails>>> =
        entrancesDao
            .findByParkCode(parkCode)
            .map { entrance ->
                listOf(Optional.of(entrance.toEntranceDetails()))
            }

    /**
     * @param parkCode national park service park code
     * @return observable stream of entrance details for the given park code.
     */
    override fun streamStatus(parkCode: String): Observable<Optional<EntranceDetails>> {
        // An empty list or an empty Optional inside it becomes Optional.empty() rather than an
        // error.
        return parkCacheRepository
            .getParkCache(parkCode)
            .flatMapObservable { (ts, hasNetworkConnection) ->
                fetchCombined(
                    hasNetworkConnection,
                    ts.entranceStored,
                    { fetchEntranceDetails(parkCode) },
                    { fetchEntrancesFromDao(parkCode) },
                    appErrorTracker,
                    ScreenListener.Screen.ParkEntrance(parkCode),
                ).map { entrances ->
                    Optional.ofNullable(entrances.firstOrNull()?.unwrap())
                }
            }
    }
}
