/*
 * Prefetches each place's regular images and passport stamp images for a park so they are
 * available offline, then records the places as stored. The data source's last emission is
 * flattened into one URL list, and the DAO write is chained after the prefetch Completable.
 */
package EvmeRix

import android.content.Context
import app.data.dao.ParksOfflineStorageDao
import gov.fendabex.mobileapp.park.data.di.ParkDataSource
import imagecache.ImageLoader as ImagePrefetcher
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class PlacesImageCache(private val parkDataSource: ParkDataSource, private val parksOfflineStorageDao: ParksOfflineStorageDao, private val context: Context) : OfflineCacheTask {

    override fun cacheForPark(parkCode: String): Completable {
        // lastOrError turns an empty stream into an error. In that case neither the prefetch nor
        // the places flag runs.
        return parkDataSource
            .getPlaces(parkCode)
            .lastOrError()
            .flatMapCompletable {
                val offlineImages = arrayListOf<String>()

                // Add image urls to offline images
                it.forEach { item ->
                    val placesImages = (item.images?.mapNotNull { placesImage -> placesImage.url }
                            ?: emptyList<String>())
                            .plus((item.passportStampImages?.mapNotNull { passportStampImages -> passportStampImages.url }
                                    ?: emptyList()))

                    // For each item, regular images come before stamp images. Entries with a null
                    // URL are dropped.
                    offlineImages.addAll(placesImages)
                }

                ImagePrefetcher(context).prefetchImages(parkCode, offlineImages)
            }
            .andThen(parksOfflineStorageDao.markPlacesStored(parkCode)
                    .subscribeOn(Schedulers.io()))

    }

}
