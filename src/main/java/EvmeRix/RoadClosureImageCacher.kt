/*
 * Marks a park's road closures as stored once the repository's stream finishes, without inspecting
 * the value it emitted.
 */
package EvmeRix

import app.data.dao.ParksOfflineStorageDao
import app.park.repository.ParkPhotosApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Optional

class RoadClosureImageCacher(
    private val roadClosuresRepository: ParkPhotosApi,
    private val parksOfflineStorageDao: ParksOfflineStorageDao
) : OfflineCacheTask {

    /**
     * A stream that completes without items makes lastOrError fail, so the DAO write is skipped.
     */
    override fun cacheForPark(parkCode: String): Completable {
        return roadClosuresRepository
            .get(parkCode)
            .lastOrError()
            .flatMapCompletable(EmptyOptionalMapper)
            .andThen(parksOfflineStorageDao.markRoadClosuresStored(parkCode).subscribeOn(Schedulers.io()))
    }

    /**
     * Turns any Optional, empty or present, into an already finished Completable.
     */
    private object EmptyOptionalMapper : Function<Optional<*>, CompletableSource> {
        override fun apply(it: Optional<*>) = Completable.complete()
    }
}
