/*
 * Gathers image URLs from things-to-do entries obtained through streamWeather, prefetches them for
 * offline viewing, and then flags the park's things-to-do as stored. The flag write runs only
 * after the prefetch completes.
 */
package EvmeRix

import android.content.Context
import app.data.dao.ParksOfflineStorageDao
import app.park.repository.ParkWeatherStream
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import imagecache.ImageLoader as ImagePrefetcher
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class ThingsToDoImageCache(private val parkThingsToDoRepository: ParkWeatherStream, private val parksOfflineStorageDao: ParksOfflineStorageDao, private val context: Context) : OfflineCacheTask {

    override fun cacheForPark(parkCode: String): Completable {
        return parkThingsToDoRepository
            .streamWeather(parkCode)
            .lastOrError()
            .subscribeOn(Schedulers.io())
            .flatMapCompletable {
                val offlineImages = arrayListOf<String>()

                // Add image urls to offline images
                @Suppress("UNCHECKED_CAST")
                (it as List<ThingsToDoDataResponse>).forEach { item ->
                    val allImages = (item.images?.mapNotNull { image -> image?.url }
                            ?: emptyList())

                    offlineImages.addAll(allImages)
                }

                ImagePrefetcher(context)
                    .prefetchImages(parkCode, offlineImages)
                    .subscribeOn(Schedulers.io())
            }
            .andThen(parksOfflineStorageDao.markThingsToDoStored(parkCode)
                    .subscribeOn(Schedulers.io()))
    }

}
