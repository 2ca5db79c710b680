/*
 * Prefetches the images of a park's visitor centers and then marks the visitor centers as stored.
 * It takes the last emission of the tour stream, casts it to a list of visitor centers and
 * collects their image URLs. The mark runs only after the prefetch completes.
 */
package EvmeRix

import android.content.Context
import app.data.dao.ParksOfflineStorageDao
import app.park.repository.ParkTourStream
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import imagecache.ImageLoader
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class VisitorCentersCache(
    private val visitorCentersRepository: ParkTourStream,
    private val parksOfflineStorageDao: ParksOfflineStorageDao,
    private val context: Context
) : OfflineCacheTask {
    override fun cacheForPark(parkCode: String): Completable {
        return visitorCentersRepository.streamTours(parkCode)
            .lastOrError()
            .flatMapCompletable { result ->
                @Suppress("UNCHECKED_CAST") val visitorCenters = result as List<VisitorCenterDataResponse>
                // Each center contributes its regular image URLs followed by its passport-stamp
                // image URLs; null lists count as empty and null URLs are skipped.
                val imageUrls = visitorCenters.flatMap { visitorCenter ->
                       ( visitorCenter.images?.mapNotNull { it.url } ?: listOf() ) +
                         ( visitorCenter.passportStampImages?.mapNotNull { it.url } ?: listOf() )
                }
                // A prefetch error skips the stored mark.
                ImageLoader(context)
                    .prefetchImages(parkCode, imageUrls)
                    .subscribeOn(Schedulers.io())
            }
            .andThen(parksOfflineStorageDao.markVisitorCenterStored(parkCode).subscribeOn(Schedulers.io()))
    }
}
