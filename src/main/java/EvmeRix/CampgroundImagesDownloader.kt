/*
 * Caches a park's campground pictures for offline use. It takes the last campground list emitted
 * for the park code and gathers the image and passport-stamp URLs from every campground. It
 * prefetches them through ImageLoader, and only after that completes does it mark the park's
 * campgrounds as stored.
 */
package EvmeRix

import android.content.Context
import app.data.dao.ParksOfflineStorageDao
import gov.fendabex.mobileapp.park.data.di.ParkDataSource
import imagecache.ImageLoader
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class CampgroundImagesDownloader(
    private val parkDataSource: ParkDataSource,
    private val parksOfflineStorageDao: ParksOfflineStorageDao,
    private val context: Context,
) : OfflineCacheTask {
    /**
     * lastOrError fails the chain if the source ends without emitting, so the stored flag is not
     * set in that case.
     */
    override fun cacheForPark(parkCode: String): Completable = parkDataSource.getCampgrounds(parkCode)
        .lastOrError()
        .flatMapCompletable {
            buildList {
                it.forEach {
                    // Null lists and null URLs are dropped, but URLs repeated across campgrounds
                    // are kept as duplicates.
                    val campgroundImages = it.images?.mapNotNull { it.url }.orEmpty()
                    val passportStampImages = it.passportStampImages?.mapNotNull { it.url }.orEmpty()

                    addAll(campgroundImages + passportStampImages)
                }
            }
                .let { ImageLoader(context).prefetchImages(parkCode, it) }
        }
        .andThen(
            parksOfflineStorageDao.markCampGroundsStored(parkCode)
                .subscribeOn(Schedulers.io())
        )
}
