/*
 * Pre-downloads the image files named in a park's amenities data and then records in the
 * offline-storage DAO that the park's amenities are stored. It waits for the last value of the
 * repository's update stream, gathers image URLs from it and prefetches them through ImageLoader.
 * The stored mark runs only after the prefetch completes, so a failure anywhere in the chain
 * leaves the park unmarked.
 */
package EvmeRix

import android.content.Context
import app.data.dao.ParksOfflineStorageDao
import app.park.repository.ParkUpdatesStream
import gov.fendabex.mobileapp.park.data.response.AmenitiesDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesResponse
import imagecache.ImageLoader
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class AmenitiesCache(
    private val context: Context,
    private val parkAmenitiesRepository: ParkUpdatesStream,
    private val parksOfflineStorageDao: ParksOfflineStorageDao
) : OfflineCacheTask {

    override fun cacheForPark(parkCode: String): Completable {
        return parkAmenitiesRepository
            .streamUpdates(parkCode)
            .lastOrError()
            .subscribeOn(Schedulers.io())
            .flatMap { result ->
                @Suppress("UNCHECKED_CAST") val amenities = result as List<AmenitiesDataResponse>
                // Walks amenities, then parks, then places, then images; a null list at any level
                // counts as empty and null URLs are dropped, so two places with images [a, null]
                // and null give just [a].
                val threads = amenities
                    .flatMap { it.parks ?: emptyList() }
                    .flatMap { it.places ?: emptyList() }
                    .flatMap { it.images ?: emptyList() }
                    .mapNotNull {it.url}
                ImageLoader(context)
                    .prefetchImages(parkCode, threads)
                    .toSingle { AmenitiesResponse().also { it.amenities = amenities } }
            }
            .flatMapCompletable {
                // Reached only when the stream and the prefetch both succeed; lastOrError fails
                // with NoSuchElementException if the stream completes with no value.
                parksOfflineStorageDao
                    .markAmenitiesStored(parkCode)
                    .subscribeOn(Schedulers.io())
            }
            .subscribeOn(Schedulers.io())
    }
}
