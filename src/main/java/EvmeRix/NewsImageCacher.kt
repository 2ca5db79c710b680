/*
 * Prefetches the images of a park's news items into the image cache, then marks the park's news as
 * stored.
 */
package EvmeRix

import android.content.Context
import app.data.dao.ParksOfflineStorageDao
import app.park.repository.ParkAccessLoader
import imagecache.ImageLoader
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import gov.fendabex.mobileapp.park.data.response.news.NewsDataResponse
import io.reactivex.rxjava3.schedulers.Schedulers

class NewsImageCacher(
    private val context: Context,
    private val newsRepository: ParkAccessLoader,
    private val parksOfflineStorageDao: ParksOfflineStorageDao,
) : OfflineCacheTask {

    override fun cacheForPark(parkCode: String): Completable {
        return (newsRepository
            .loadAccess(parkCode, true) as Single<List<NewsDataResponse>>)
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { newsList ->
                val imageUrls = arrayListOf<String>()
                // Items without an image or URL are skipped, so an empty news list leads to
                // prefetching an empty URL list.
                newsList.forEach { newsItem ->
                    newsItem.image?.imageUrl?.apply {
                        imageUrls.add(this)
                    }
                }

                // The news flag is written only after this prefetch completes, so a load or
                // prefetch error leaves it unset.
                ImageLoader(context).prefetchImages(parkCode, imageUrls)
                    .subscribeOn(Schedulers.io())
            }.andThen(parksOfflineStorageDao.markParkNewsStored(parkCode = parkCode).subscribeOn(Schedulers.io()))
    }
}
