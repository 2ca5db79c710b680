/*
 * Loads a park's pages cache-first. The cached value from readPages is emitted first. Unless
 * connectivity is reduced, a remote fetch follows, conditioned on the stored last-modified value.
 * Fresh data is written to the cache before it is emitted, and an unchanged response adds nothing.
 */
package app.pages.di

import gov.fendabex.mobileapp.data.source.pages.PagesCache
import gov.fendabex.mobileapp.data.source.pages.PagesRemoteSource
import gov.fendabex.mobileapp.park.data.response.pages.PagesResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import streams.Loader
import app.network2.ConnectivityMonitor

internal class PagesRepository(
    private val pagesLocalDataSource: PagesCache,
    private val pagesRemoteDataSource: PagesRemoteSource,
) : Loader {
    /**
     * NotModified completes with no emission, and Error becomes an error signal for the caller to
     * handle.
     */
    private fun fetchAndCachePages(parkCode: String): Observable<Any> =
        pagesRemoteDataSource.fetchPages(parkCode, pagesLocalDataSource.getLastModified())
            .toObservable()
            .flatMap<Any> { response ->
                when (response) {
                    is PagesResponse.Available -> {
                        // lastModified is set only after writePages completes.
                        pagesLocalDataSource.writePages(parkCode, response.data)
                            .doOnComplete { pagesLocalDataSource.setLastModified(response.lastModified) }
                            .andThen(Observable.just(response.data))
                    }

                    is PagesResponse.NotModified -> Observable.empty()
                    is PagesResponse.Error -> Observable.error(response.throwable)
                }
            }
            .subscribeOn(Schedulers.io())

    override fun load(parkCode: String): Observable<Any> =
        pagesLocalDataSource.readPages(parkCode)
            .flatMapObservable { offlineData ->
                val onlineData = fetchAndCachePages(parkCode).onErrorResumeNext(EmptyOnError::toEmpty)

                if (ConnectivityMonitor.instance.isReduced()) {
                    Observable.just(offlineData)
                } else {
                    Observable.just<Any>(offlineData).concatWith(onlineData)
                }
            }
            .onErrorResumeNext {
                fetchAndCachePages(parkCode)
            }
}
