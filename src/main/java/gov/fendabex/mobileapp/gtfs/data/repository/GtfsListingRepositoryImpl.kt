package gov.fendabex.mobileapp.gtfs.data.repository

import gov.fendabex.mobileapp.data.source.gtfs.GtfsListingLocalDataSource
import gov.fendabex.mobileapp.data.source.gtfs.GtfsListingRemoteDataSource
import gov.fendabex.mobileapp.park.data.response.gtfs.GtfsListingDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Keeps the GTFS transit listing (static feed URLs by park code) up to date. The listing is asked
 * for with the stored Last-Modified; a new listing is saved with its Last-Modified, a 304 keeps the
 * stored one. Either way the URLs come from the stored (or bundled) listing, so a failed request
 * still yields the last known listing.
 */
class GtfsListingRepositoryImpl(
    private val localDataSource: GtfsListingLocalDataSource,
    private val remoteDataSource: GtfsListingRemoteDataSource,
) : GtfsListingRepository {

    private fun refreshListing(): Completable =
        remoteDataSource.fetchListing(localDataSource.getLastModified())
            .flatMapCompletable { response ->
                when (response) {
                    is GtfsListingDataResponse.Available ->
                        localDataSource.saveTransitJson(response.data)
                            .doOnComplete { localDataSource.setLastModified(response.lastModified) }

                    is GtfsListingDataResponse.NotModified -> Completable.complete()

                    is GtfsListingDataResponse.Error -> Completable.error(response.throwable)
                }
            }

    private fun loadListing(): Single<Map<String, List<String>>> = localDataSource.loadTransitConfig()

    override fun get(): Observable<Map<String, List<String>>> =
        refreshListing()
            .onErrorComplete()
            .andThen(loadListing())
            .toObservable()
}
