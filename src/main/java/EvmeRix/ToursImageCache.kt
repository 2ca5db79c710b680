/*
 * Prefetches tour images for a park, read from the last emission of streamCampgrounds. Once
 * prefetching completes, it marks the tours first listing as stored.
 */
package EvmeRix

import android.content.Context
import app.data.dao.ParksOfflineStorageDao
import app.park.repository.ParkCampgroundsStream
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import imagecache.ImageLoader as ImagePrefetcher
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class ToursImageCache(private val toursRepository: ParkCampgroundsStream, private val parksOfflineStorageDao: ParksOfflineStorageDao, private val context: Context) : OfflineCacheTask {

    override fun cacheForPark(parkCode: String): Completable {
        return toursRepository
            .streamCampgrounds(parkCode)
            .lastOrError()
            .flatMapCompletable {
                val offlineImages = arrayListOf<String>()
                // A null image list adds nothing, and images without a URL are dropped. An empty
                // result is still handed to the prefetcher before the stored flag is set.
                @Suppress("UNCHECKED_CAST")
                (it as List<ToursDataResponse>).forEach { item ->
                    offlineImages.addAll(item.images?.mapNotNull { toursImage -> toursImage.url }
                            ?: emptyList())
                }

                ImagePrefetcher(context).prefetchImages(parkCode, offlineImages)
            }
            .andThen(parksOfflineStorageDao.markToursFirstListingStored(parkCode)
                    .subscribeOn(Schedulers.io()))
    }

}
