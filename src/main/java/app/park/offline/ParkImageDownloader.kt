package app.park.offline

import android.content.Context
import app.data.dao.ParksOfflineStorageDao
import app.park.repository.ParkVisitsApi
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import io.reactivex.rxjava3.core.Observable
import imagecache.ImageLoader
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import EvmeRix.OfflineCacheTask

/**
 * An offline cache task that prefetches a park's event images and then records the park as
 * downloaded.
 */
class ParkImageDownloader(
    private val context: Context,
    private val parkEventsRepository: ParkVisitsApi,
    private val parksOfflineStorageDao: ParksOfflineStorageDao
) : OfflineCacheTask {

    private val disposables = CompositeDisposable()

    /**
     * Downloads all images related to a given park into the cache.
     *
     * This function fetches the park’s event data, extracts all image URLs,
     * and performs prefetching using [ImageLoader]. Once all images are downloaded,
     * [parksOfflineStorageDao] is updated for the park.
     *
     * @param parkCode The code identifying the park.
     * @return A [Completable] that completes when all images have been cached successfully.
     */
    override fun cacheForPark(parkCode: String): Completable {
        // Step 1: Fetch events → extract images → prefetch
        val downloadFlow = ParkEventsSource(parkCode)
            .fetchEvents()
            .flatMapCompletable { imageUrls ->
                ImageLoader(context).prefetchImages(parkCode, imageUrls)
            }

        // Step 2: After caching, record the downloaded images in offline storage
        val saveFlow = parksOfflineStorageDao.markParkEventsStored(parkCode).subscribeOn(Schedulers.io())

        // `andThen` runs `saveFlow` only after every prefetch completes. A failed download ends
        // the chain with an error, so the images are never marked as downloaded.
        return downloadFlow.andThen(saveFlow)
    }


    /**
     * Only the last emission from the repository is used. If the stream completes without
     * emitting, `lastOrError` fails with `NoSuchElementException`.
     */
    inner class ParkEventsSource(
        private val parkCode: String
    ) {

        /**
         * Fetches park event data and converts it into a list of image URLs.
         *
         * This method retrieves all events associated with the park code,
         * extracts their image URLs, and filters out any null values.
         *
         * @return A [Single] emitting a list of image URLs for that park.
         */
        fun fetchEvents(): Single<List<String>> =
            (parkEventsRepository.get(parkCode) as Observable<List<EventsDataResponse>>)
                .lastOrError()
                .map(ImageUrlExtractor)
    }

    /**
     * Extracts all image URLs from the provided list of [EventsDataResponse], and converts
     * them into a flattened list of absolute image URLs.
     *
     * - Each event may contain multiple images.
     * - Each image URL in the API response is *relative*.
     * - This function adds the base URL to make them fully qualified.
     *
     * The final result is a single flat list of image URLs, with any null
     * or missing URLs safely filtered out.
     */
    object ImageUrlExtractor : Function<List<EventsDataResponse>, List<String>> {

        /**
         * The relative URL is appended directly, with no separator added.
         */
        private const val BASE_URL = "https://media.example"

        /**
         * Extracts image URLs from a list of events.
         *
         * @param events The list of [EventsDataResponse] objects from the API.
         * @return A flat [List] of absolute image URLs (as Strings).
         */
        override fun apply(events: List<EventsDataResponse>): List<String> {
            // Events whose `images` is null, and images whose `imageUrl` is null, are skipped. For
            // example, one event with URLs ["/a.jpg", null] and one event with null images yield
            // [BASE_URL + "/a.jpg"].
            return events
                .mapNotNull { event ->
                    event.images?.mapNotNull { image ->
                        image.imageUrl?.let { "$BASE_URL$it" }
                    }
                }
                .flatten()
        }
    }
}
