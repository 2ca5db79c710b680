package EvmeRix

import io.reactivex.rxjava3.core.Completable

/** One step of a park's offline download; CompositeParkDownloader runs these in batches. */
interface OfflineCacheTask {
    fun cacheForPark(parkCode: String): Completable
}
