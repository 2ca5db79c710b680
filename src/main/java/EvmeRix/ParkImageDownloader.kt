/*
 * Caches a park's own images for offline use. It loads the park record and prefetches each
 * non-null image URL. For one park code only, it then adds a geyser prediction preview. It finally
 * marks the park images as stored. A missing park becomes an error, so the flag is set only after
 * the park was found and both prefetch steps finished.
 */
package EvmeRix

import android.content.Context
import app.data.dao.ParksDao
import app.data.dao.ParksOfflineStorageDao
import app.geyser2.GeyserRepository
import imagecache.ImageLoader
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Optional
import kotlin.jvm.optionals.getOrNull

class ParkImageDownloader(
    private val parksDao: ParksDao,
    private val parksOfflineStorageDao: ParksOfflineStorageDao,
    private val context: Context,
    private val geyserDataProvider: GeyserRepository,
) : OfflineCacheTask {
    override fun cacheForPark(parkCode: String): Completable = parksDao.findByParkCode(parkCode)
        .subscribeOn(Schedulers.io())
        .switchIfEmpty(Single.error(Exception("Park not found for parkCode: $parkCode")))
        .flatMapCompletable { latestPark ->
            val imageUrls = latestPark.images?.mapNotNull { it.url } ?: emptyList()
            // The prediction image is prefetched only after the park images complete, and an error
            // from either step skips the stored flag.
            cacheImageUrls(parkCode, imageUrls)
                .andThen(cachePredictionImage(parkCode))
        }
        .andThen(
            parksOfflineStorageDao.markParkImagesStored(parkCode)
                .subscribeOn(Schedulers.io())
        )

    // Only the "yell" park has a geyser prediction image to cache.
    private fun cachePredictionImage(parkCode: String): Completable {
        if (parkCode != "yell") return Completable.complete()
        return geyserDataProvider.getPredictions(parkCode)
            .subscribeOn(Schedulers.io())
            .onErrorReturn { Optional.empty() }
            .flatMapCompletable { optionalPrediction ->
                val previewUrl = optionalPrediction.getOrNull()?.first
                    ?.let { prediction ->
                        prediction.preview_url?.takeIf { preview -> preview.isNotEmpty() }
                            ?: prediction.items?.values?.firstOrNull()
                            ?.placesResponse
                            ?.places
                            ?.firstOrNull()
                            ?.images
                            ?.firstOrNull()
                            ?.url
                    }
                if (previewUrl != null) cacheImageUrls(parkCode, listOf(previewUrl)) else Completable.complete()
            }
    }

    private fun cacheImageUrls(parkCode: String, urls: List<String>): Completable =
        ImageLoader(context).prefetchImages(parkCode, urls)
}
