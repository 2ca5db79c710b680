/*
 * Turns a park data download into a stream of Result values by combining the network update stream
 * from SyncStream with the record kept in SyncRepository. fetch picks one of two private
 * pipelines, and both key storage by the park code and a name guessed from the site URL.
 * ResultMapper (network-first) and RefreshMapper (after the cached item) map each LoadState; for
 * Available both upload pending changes, store lastModified, then re-read the record and emit it.
 * Errors on the network stream become a stored record, an Error result or a network-only retry.
 */
package app.offline2

import android.webkit.URLUtil
import app.loadstate.LoadState
import app.park.cache.HttpDownloader.DownloadParams
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

abstract class OfflineDataState {
    /**
     * The item kinds a fetch stream emits. Success carries whatever the repository returned as the
     * record, untyped.
     */
    sealed class Result {
        data class Error(val throwable: Throwable) : Result()
        /**
         * progress is copied unchanged from LoadState.Loading.
         */
        data class Loading(val progress: Int) : Result()
        data class Success(val data: Any?) : Result()
    }

    companion object {

        /**
         * cacheFirst true emits the stored record before network results. False goes to the
         * network first and reads storage only to map updates or to recover from an error.
         */
        fun fetch(
            stream: SyncStream,
            local: SyncRepository,
            params: DownloadParams,
            cacheFirst: Boolean
        ): Observable<OfflineDataState.Result> {

            if (cacheFirst) {
                return fetchCacheFirst(stream, local, params)
            }

            return fetchFromNetwork(stream, local, params)
        }

        private fun fetchFromNetwork(
            syncStream: SyncStream,
            localRepo: SyncRepository,
            params: DownloadParams
        ): Observable<OfflineDataState.Result> {
            val parkCode = params.parkCode
            // The storage key is the file name URLUtil guesses from the site URL, so a URL ending
            // in /trails.json stores records under trails.json for this park code.
            val etag: String? = URLUtil.guessFileName(params.site.url, null, null)
            // The token is read once, here at assembly, and passed to observeUpdates; it is not
            // re-read while the stream runs.
            val token: String? = localRepo.getToken(parkCode, etag!!)
            // Each LoadState from the network becomes zero or more Results through ResultMapper.
            // Any error on that stream goes to FallbackMapper instead of reaching the subscriber.
            return syncStream.observeUpdates(params, token)
                .flatMap(ResultMapper(localRepo, parkCode, etag!!))
                .onErrorResumeNext(FallbackMapper(localRepo, parkCode, etag))
        }

        // Emits the cached record first, then follows up with a network refresh.
        private fun fetchCacheFirst(
            syncStream: SyncStream,
            localRepo: SyncRepository,
            params: DownloadParams
        ): Observable<OfflineDataState.Result> {
            val parkCode = params.parkCode
            val etag: String? = URLUtil.guessFileName(params.site.url, null, null)
            val token: String? = localRepo.getToken(parkCode, etag!!)
            // A missing record leaves the Maybe empty, so switchIfEmpty falls through to a
            // network-only fetch. If any step fails, including the network part after the cached
            // item was sent, onErrorResumeWith runs a network-only fetch, so a subscriber can see
            // the cached Success followed by a second round of network results. Both fallback
            // chains are built here at assembly, and each reads the token again.
            return localRepo.findRecord(parkCode, etag)
                .map(CacheMapper)
                .toObservable()
                .flatMap(
                    CombineMapper(
                        syncStream, params, token, localRepo, parkCode,
                        etag
                    )
                )
                .onErrorResumeWith(fetchFromNetwork(syncStream, localRepo, params))
                .switchIfEmpty(fetchFromNetwork(syncStream, localRepo, params))
        }

        /**
         * Maps each network LoadState for fetchFromNetwork and, unlike RefreshMapper, emits for
         * every state: Idle re-reads the stored record, while Error and Loading pass straight
         * through as results.
         */
        internal class ResultMapper(
            private val localRepo: SyncRepository,
            private val parkCode: String,
            private val etag: String
        ) :
            Function<LoadState, Observable<Result>> {
            override fun apply(value: LoadState): Observable<Result> {
                return mapResult(value)
            }

            private fun mapResult(result: LoadState): Observable<Result> {
                // For Available the steps run in order. Pending uploads complete before
                // lastModified is stored, and the record is read only after the store, so the
                // Success reflects the new write. If the record is absent afterwards, nothing is
                // emitted for this item.
                return when (result) {
                    is LoadState.Available -> localRepo.uploadPending(parkCode, etag, result)
                        .andThen(
                            Completable.fromAction {
                                // fromAction holds the write until uploadPending completes.
                                // Calling storeRecord directly would run it while the chain is
                                // being built.
                                persistResult(
                                    localRepo,
                                    parkCode,
                                    etag,
                                    result
                                )
                            }
                        )
                        .andThen(localRepo.findRecord(parkCode, etag))
                        .map<Result>(SuccessMapper)
                        .toObservable()

                    is LoadState.Idle -> localRepo.findRecord(parkCode, etag)
                        .map<Result>(DataMapper)
                        .toObservable()

                    is LoadState.Error -> Observable.just<Result>(
                        OfflineDataState.Result.Error(
                            IllegalStateException("Error fetching data: ${result.message}")
                        )
                    )

                    is LoadState.Loading -> Observable.just<Result>(OfflineDataState.Result.Loading(result.progress))
                }
            }

            private fun persistResult(
                localRepo: SyncRepository,
                parkCode: String,
                etag: String,
                result: LoadState
            ) {
                // The cast holds only because mapResult calls this from its Available branch; any
                // other state would throw ClassCastException.
                localRepo.storeRecord(parkCode, etag, (result as LoadState.Available).lastModified)
            }

            /**
             * SuccessMapper and DataMapper wrap values the same way; RefreshMapper reuses
             * SuccessMapper.
             */
            internal object SuccessMapper : Function<Any, Result.Success> {
                override fun apply(value: Any): Result.Success {
                    return Result.Success(value)
                }
            }

            internal object DataMapper : Function<Any, Result.Success> {
                override fun apply(value: Any): Result.Success {
                    return Result.Success(value)
                }
            }
        }

        /**
         * Recovers from a network error. A stored record is emitted as Success; otherwise one
         * Error is emitted carrying only the original message, so a throwable with message
         * "timeout" becomes "Error fetching data: timeout". A failure in findRecord itself is not
         * caught here.
         */
        internal class FallbackMapper(
            private val localRepo: SyncRepository,
            private val parkCode: String,
            private val etag: String
        ) :
            Function<Throwable, Observable<Result>> {
            override fun apply(value: Throwable): Observable<Result> {
                return recoverFromError(value)
            }

            private fun recoverFromError(throwable: Throwable): Observable<Result> {
                return localRepo.findRecord(parkCode, etag)
                    .map(ErrorMapper)
                    .switchIfEmpty(
                        Single.just(
                            OfflineDataState.Result.Error(
                                IllegalStateException("Error fetching data: " + throwable.message)
                            )
                        )
                    )
                    .toObservable()
            }

            /**
             * Despite its name, it wraps the recovered record as Success.
             */
            internal object ErrorMapper : Function<Any, Result> {
                override fun apply(value: Any): Result {
                    return Result.Success(value)
                }
            }
        }

        /**
         * Wraps the record read by fetchCacheFirst as Success before any network items follow.
         */
        internal object CacheMapper : Function<Any, Result> {
            override fun apply(value: Any): Result {
                return Result.Success(value)
            }
        }

        /**
         * Receives the single cached Success and puts it ahead of the live update stream. The
         * token was fixed when fetchCacheFirst was assembled.
         */
        internal class CombineMapper(
            private val syncStream: SyncStream,
            private val params: DownloadParams,
            private val token: String?,
            private val localRepo: SyncRepository,
            private val parkCode: String,
            private val etag: String
        ) :
            Function<Result, Observable<Result>> {
            override fun apply(offlineData: Result): Observable<Result> {
                return emitOfflineThen(offlineData)
            }

            private fun emitOfflineThen(offlineData: Result): Observable<Result> {
                // concatWith subscribes to observeUpdates only after the cached item is emitted,
                // so the cached record always comes first.
                return Observable.just(offlineData)
                    .concatWith(
                        syncStream.observeUpdates(params, token)
                            .flatMap(RefreshMapper(localRepo, parkCode, etag))
                    )
            }

            /**
             * Maps updates that follow a cached emission. Loading progress and LoadState errors
             * never reach a cache-first subscriber through this path.
             */
            internal class RefreshMapper(
                private val localRepo: SyncRepository,
                private val parkCode: String,
                private val etag: String
            ) :
                Function<LoadState, Observable<Result>> {
                override fun apply(value: LoadState): Observable<Result> {
                    return mapRefresh(value)
                }

                private fun mapRefresh(result: LoadState): Observable<Result> {
                    // Available stores lastModified and emits the re-read record as Success;
                    // Idle, Error and Loading produce no items.
                    return when (result) {
                        is LoadState.Available -> localRepo.uploadPending(parkCode, etag, result)
                            .andThen(
                                Completable.fromAction {
                                    // Deferred like persistResult, so the write follows the
                                    // uploads.
                                    persistAndRefresh(
                                        localRepo, parkCode, etag,
                                        result
                                    )
                                }
                            )
                            .andThen(localRepo.findRecord(parkCode, etag))
                            .map<Result>(ResultMapper.SuccessMapper)
                            .toObservable()

                        is LoadState.Idle, is LoadState.Error, is LoadState.Loading -> Observable.empty<Result>()
                    }
                }

                private fun persistAndRefresh(
                    localRepo: SyncRepository,
                    parkCode: String,
                    etag: String,
                    result: LoadState
                ) {
                    // The cast holds only because mapRefresh calls this from its Available branch.
                    localRepo.storeRecord(parkCode, etag, (result as LoadState.Available).lastModified)
                }
            }
        }
    }
}
