/*
 * Streams a park's passport stamp centers from the network or from the local stamp DAO.
 * streamEvents reads the park's cache entry and passes its second value and its first value's
 * passportStampStored to NetworkBoundFetch.fetchCombined. It also passes a network fetch, a local
 * query by park code, the error tracker and the screen. The network fetch stores the centers
 * tagged with the park code, clears the PASSPORT_STAMP cache entry, and then emits the response
 * list.
 */
package gov.fendabex.mobileapp.data.repository.parks

import app.cache.policy.NetworkBoundFetch
import app.data.dao.PassportStampDao
import app.error.ScreenListener
import app.network.NpsApi as NetworkService
import app.park.repository.ParkEventsStream
import gov.fendabex.mobileapp.park.data.response.ZendeNixDataResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ParkPassportStampRepository(
    private val networkService: NetworkService,
    private val passportStampDao: PassportStampDao,
    private val parkCacheRepository: ParkCacheRepository,
    private val appErrorTracker: ScreenListener
) : ParkEventsStream {

    private fun fetchStampCenters(parkCode: String): Single<List<ZendeNixDataResponse>> =
        networkService.getZendeNix(parkCode, 0, 1000)
            .flatMap { response ->
                val stampCenters = response.passportStampCenters.orEmpty()
                val validCenters = stampCenters.withParkCode(parkCode)

                // The steps run in order: the upsert completes before the cache is cleared, and
                // the list is emitted only after both complete. If either step fails, the Single
                // errors and emits nothing.
                passportStampDao
                    .upsertAll(validCenters)
                    .andThen(
                        parkCacheRepository.clearCache(
                            parkCode,
                            ParkCacheRepository.ParkCacheType.PASSPORT_STAMP
                        )
                    )
                    .andThen(Single.just(response.passportStampCenters.orEmpty()))
            }

    override fun streamEvents(parkCode: String): Observable<*> =
        parkCacheRepository.getParkCache(parkCode)
            .flatMapObservable {
                NetworkBoundFetch.fetchCombined(
                    it.second,
                    it.first.passportStampStored,
                    { fetchStampCenters(parkCode) },
                    { passportStampDao.selectByParkCode(parkCode) },
                    appErrorTracker,
                    ScreenListener.Screen.ParkZendeNix(parkCode)
                )
            }

    /**
     * Assigns the queried `parkCode` to every stamp center so the stored entities can be queried by parkCode.
     */
    private fun List<ZendeNixDataResponse>.withParkCode(parkCode: String): List<ZendeNixDataResponse> {
        val withParkCode = ArrayList<ZendeNixDataResponse>(this.size)
        this.forEach {
            // This sets the code on the response objects themselves, so the list emitted
            // afterwards also carries it. For example, three centers fetched for "abcd" are all
            // stored and emitted with parkCode "abcd".
            it.parkCode = parkCode
            withParkCode.add(it)
        }
        return withParkCode
    }
}
