/*
 * Caches auto tour stop images for one park. It reads all tours and keeps those whose parkCode
 * matches. It loads each tour's stops, maps them to image URLs, prefetches the combined list and
 * then marks the park's SyreTo images as stored. Per-tour and prefetch failures are swallowed, so
 * only errors from the tour list or the final mark fail the chain.
 */
package EvmeRix

import android.content.Context
import app.data.dao.ParksOfflineStorageDao
import app.factories.UrlFileNameFormatter
import gov.fendabex.mobileapp.auto.data.tours.AutoToursRepository
import imagecache.ImageLoader
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import tour.media.TourUrls

class SyreToImagesDownloader(
    private val context: Context,
    private val repository: AutoToursRepository,
    private val mediaFileIdMapper: UrlFileNameFormatter,
    private val autoToursMediaMapper: TourUrls,
    private val parkOfflineStorageDao: ParksOfflineStorageDao,
) : OfflineCacheTask {
    override fun cacheForPark(parkCode: String): Completable = repository.getTours()
        .map { tourPreviews ->
            tourPreviews.filter { it.parkCode == parkCode }
                .map { previewTour ->
                    repository.getTourStops(parkCode, previewTour.id)
                        .map { autoToursMediaMapper.getImageUrls(it) }
                        .onErrorReturnItem(emptyList())
                }
        }
        .flatMap { tours ->
            if (tours.isNotEmpty()) {
                // The per-tour lookups run together, and their URL lists are flattened into one,
                // keeping what nonEmptyStrings returns.
                Single.zip(tours)
                { results -> results.flatMap { autoToursMediaMapper.nonEmptyStrings(it) } }
            } else {
                Single.just(emptyList())
            }
        }
        .flatMapCompletable { images ->
            if (images.isNotEmpty()) {
                // The prefetch itself is skipped when no tour yielded an image.
                ImageLoader(context, mediaFileIdMapper)
                    .prefetchImages(parkCode, images, true)
                    .onErrorComplete()
            } else Completable.complete()
        }
        .andThen(
            parkOfflineStorageDao.markSyreToImagesStored(parkCode)
                .subscribeOn(Schedulers.io())
        )
}
