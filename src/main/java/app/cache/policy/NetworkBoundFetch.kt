package app.cache.policy

import app.network2.ConnectivityMonitor
import app.error.ScreenListener as RequestTracker
import app.rx2.withCallbacks
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

object NetworkBoundFetch {

    /**
     * Subscribes [localDataSource] and, depending on the local result, emits it, the result of
     * [remoteDataSource], or both one after the other.
     *
     * @param concatRemote Permission to concat local data with remote data
     * @param mightShouldFetchRemote treat empty local data as usable local data
     * @param remoteDataSource remote data, tracked with [requestTracker] under [requestKey]
     * @param localDataSource local data
     */
    fun <T> fetchCombined(
        concatRemote: Boolean,
        mightShouldFetchRemote: Boolean,
        remoteDataSource: () -> Single<List<T>>,
        localDataSource: () -> Maybe<List<T>>,
        requestTracker: RequestTracker,
        requestKey: RequestTracker.Screen
    ): Observable<List<T>> {
        // An empty Maybe becomes an empty list, so the flatMap body runs exactly once and the "no
        // local data" case is decided by the rules below.
        return localDataSource.invoke().switchIfEmpty(Single.just(emptyList())).toObservable().flatMap { local ->
            val useLocal = !(local.isEmpty() && !mightShouldFetchRemote)
            // A reduced network skips remote only when local data can be shown.
            val isNetworkReduced = ConnectivityMonitor.isReduced() && useLocal

            val remoteDataSource =
                remoteDataSource().withCallbacks(requestTracker, requestKey).toObservable()
                    .switchIfEmpty(Observable.just(listOf()))
                    .onErrorResumeNext(EmptyErrorHandler)

            // A reduced network with usable local data emits local alone, whatever concatRemote
            // says.
            if (isNetworkReduced) {
                Observable.just(local)
            } else if (concatRemote) {
                // Concatenation emits local first, then remote.
                if (useLocal.not()) remoteDataSource
                else Observable.just(local).concatWith(remoteDataSource)
            } else {
                if (useLocal) Observable.just(local)
                else remoteDataSource
            }
        }
    }

    /**
     * A remote error completes the stream without a remote emission, so subscribers keep whatever
     * local data was already emitted.
     */
    private object EmptyErrorHandler : Function<Throwable, ObservableSource<Nothing>> {
        override fun apply(t: Throwable): ObservableSource<Nothing> = Observable.empty()
    }

}
