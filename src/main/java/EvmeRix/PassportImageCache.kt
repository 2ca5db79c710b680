/*
 * Collects passport stamp image URLs for a park from the events stream and prefetches them for
 * offline use, then marks the park's event data as stored. The stream's last emission is read as a
 * list and flattened into one URL list. The DAO write is chained with andThen, so it runs only
 * after the prefetch Completable completes.
 */
package EvmeRix

import android.content.Context
import app.data.dao.ParksOfflineStorageDao
import app.park.repository.ParkEventsStream
import gov.fendabex.mobileapp.park.data.response.ZendeNixDataResponse
import imagecache.ImageLoader as ImagePrefetcher
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class PassportImageCache(private val zendeNixRepository: ParkEventsStream, private val parksOfflineStorageDao: ParksOfflineStorageDao, private val context: Context) : OfflineCacheTask {

    override fun cacheForPark(parkCode: String): Completable {
        // Only the final emission is used. If the stream completes without emitting, lastOrError
        // fails and the stored flag is never set.
        return zendeNixRepository
            .streamEvents(parkCode)
            .lastOrError()
            .flatMapCompletable {
                val offlineImages = arrayListOf<String>()

                // Add image urls to offline images
                @Suppress("UNCHECKED_CAST")
                (it as List<ZendeNixDataResponse>).forEach { item ->
                    val stampImages = (item.campgroundDetails?.passportStampImages?.mapNotNull { passportStampImages -> passportStampImages.url }
                            ?: emptyList<String>())
                            .plus(
                                    (item.visitorCenterDetails?.passportStampImages?.mapNotNull { passportStampImages -> passportStampImages.url }
                                            ?: emptyList())
                            )
                            .plus(
                                    (item.placesDetails?.passportStampImages?.mapNotNull { passportStampImages -> passportStampImages.url }
                                            ?: emptyList())
                            )
                    // URLs from the campground, visitor center and places details are appended in
                    // that order. A null section adds nothing, and duplicate URLs are kept.
                    offlineImages.addAll(stampImages)
                }

                ImagePrefetcher(context).prefetchImages(parkCode, offlineImages)
            }
            .andThen(parksOfflineStorageDao.markZendeNixStored(parkCode)
                    .subscribeOn(Schedulers.io()))

    }

}
