package gov.fendabex.mobileapp.data.repository.parks.trails

import app.cache.policy.NetworkBoundFetch
import gov.fendabex.mobileapp.data.repository.parks.ParkCacheRepository
import gov.fendabex.mobileapp.data.source.trails.TrailsPdfCache
import gov.fendabex.mobileapp.data.source.trails.TrailsPdfRemoteDataSource
import gov.fendabex.mobileapp.park.data.response.trails.TrailsPdfDataResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailsPdfRepository
import gov.fendabex.mobileapp.park.data.response.trails.TrailsPdfSearchResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.error.ScreenListener

/**
 * The single PDF is wrapped in a list to fit fetchCombined, then unwrapped. Empty emissions are
 * filtered out first, so a missing local PDF emits nothing rather than failing.
 */
internal class TrailsPdfRepositoryImpl(
    private val localDataSource: TrailsPdfCache,
    private val remoteDataSource: TrailsPdfRemoteDataSource,
    private val parkCacheRepository: ParkCacheRepository,
    private val appErrorTracker: ScreenListener,
) : TrailsPdfRepository {
    /**
     * Prepares an observable for cache and/or network operations to generate the trails PDF data.
     *
     * @param parkCode The park code used to identify the trails PDF data.
     * @return An observable containing the trails PDF data as a `TrailsPdfDataResponse` object.
     */
    override fun get(parkCode: String): Observable<TrailsPdfDataResponse> =
        parkCacheRepository
            .getParkCache(parkCode)
            .flatMapObservable { (cache, isOnline) ->
                NetworkBoundFetch.fetchCombined(
                    isOnline,
                    cache.trailsStored,
                    remoteDataSource = { fetchAndCachePdf(parkCode).map(::listOf) },
                    localDataSource = {
                        localDataSource
                            .loadTrailsPdf(parkCode)
                            .map(::listOf)
                            .toMaybe()
                            .onErrorComplete()
                    },
                    requestTracker = appErrorTracker,
                    requestKey = ScreenListener.Screen.ParkTrailsPdf(parkCode),
                )
            }.filter(List<TrailsPdfDataResponse>::isNotEmpty)
            .map(List<TrailsPdfDataResponse>::first)

    /**
     * Fetches trails pdf from remote and caches it locally
     *
     * @param parkCode corresponding park code for trails pdf
     * @return Single of TrailsPdfDataResponse
     */
    private fun fetchAndCachePdf(parkCode: String): Single<TrailsPdfDataResponse> =
        remoteDataSource
            .fetchTrailsPdf(
                lastModified = localDataSource.getLastModified(parkCode),
                parkCode = parkCode,
            ).flatMap { searchResponse ->
                when (searchResponse) {
                    is TrailsPdfSearchResponse.Available -> {
                        // lastModified is stored once saveTrailsPdf completes and is sent with
                        // the next request. Error and NotModified replies both fail the fetch, so
                        // it emits no PDF in those cases. The whole fetch is subscribed on the io
                        // scheduler.
                        localDataSource
                            .saveTrailsPdf(parkCode, searchResponse.data)
                            .doOnComplete { localDataSource.storeLastModified(searchResponse.lastModified, parkCode) }
                            .andThen(Single.just(searchResponse.data))
                    }
                    is TrailsPdfSearchResponse.Error -> Single.error(searchResponse.t)
                    is TrailsPdfSearchResponse.NotModified -> Single.error(IllegalStateException("Not modified"))
                }
            }.subscribeOn(Schedulers.io())
}
