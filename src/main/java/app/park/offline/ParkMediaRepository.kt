/*
 * Caches a park's offline media: its stored tours are read, stops that point at a visitor center,
 * place or campground supply asset ids and audio URLs, the audio is downloaded, and the image URLs
 * of those assets are fetched and prefetched before the park is marked as stored.
 * ParkImageCollector holds the state for one run in its lists and map. Its callbacks form a fixed
 * chain: count, tours, audio, then visitor centers, places and campgrounds, with each step either
 * starting the next or ending the run. The result or error feeds a Single, which cacheForPark
 * turns into a Completable.
 */
package app.park.offline

import EvmeRix.OfflineCacheTask
import android.content.Context
import app.audio.AudioDownloadTask
import app.data.callback.DataCallback
import app.data.dao.ParksOfflineStorageDao
import app.data.dao.ToursDao
import app.tours5.PlaceType
import app.ui.callback.LifecycleCallbacks
import factory.ParkDataRepository
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.park.data.response.tour.TourStopsResponse
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import imagecache.ImageLoader
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Each cacheForPark subscription builds its own collector, so runs for different parks share no
 * collected state.
 */
class ParkMediaRepository(
    private val toursSecondListingInteractor: ParkDataRepository,
    private val toursDao: ToursDao,
    private val parksOfflineStorageDao: ParksOfflineStorageDao,
    private val context: Context
) : OfflineCacheTask {

    /**
     * The steps run strictly in order: prefetching starts only after the URL list is emitted, and
     * the park is marked stored only after prefetching completes. A failure in any tour, audio or
     * asset step ends the Completable with that error and skips the marking.
     */
    override fun cacheForPark(parkCode: String): Completable =
        Single.create<List<String>> { emitter ->
            requestTours(parkCode, emitter)
        }.flatMapCompletable { images ->
            ImageLoader(context).prefetchImages(parkCode, images)
        }.andThen(parksOfflineStorageDao.markToursSecondListingStored(parkCode).subscribeOn(Schedulers.io()))

    private fun requestTours(parkCode: String, emitter: SingleEmitter<List<String>>) {
        // The collector reports its final URL list through the first lambda and any failure
        // through the second.
        ParkImageCollector(
            parkCode,
            { emitSuccess(emitter, it) },
            { emitError(emitter, it) }
        ).start()
    }

    private fun emitSuccess(emitter: SingleEmitter<List<String>>, images: List<String>) {
        // The collector has no cancellation hook, so its callbacks can still fire after the
        // subscriber disposes; this check drops such late results.
        if (!emitter.isDisposed) emitter.onSuccess(images)
    }

    private fun emitError(emitter: SingleEmitter<List<String>>, throwable: Throwable) {
        // Without this guard, a late error would be passed to the emitter, which routes errors
        // after disposal to the global RxJava error handler.
        if (!emitter.isDisposed) emitter.onError(throwable)
    }

    inner class ParkImageCollector(
        private val parkCode: String,
        private val onComplete: (List<String>) -> Unit,
        private val onThrowable: (Throwable) -> Unit
    ) {
        /**
         * The three URL lists fill only as their asset lookups succeed, and onComplete always
         * joins them in place, visitor center, campground order.
         */
        private val visitorCenterUrls = ArrayList<String>()
        private val placeUrls = ArrayList<String>()
        private val campgroundUrls = ArrayList<String>()
        private val audioUrls = ArrayList<String>()
        /**
         * Only the three type strings accepted by collectAudioUrls ever become keys here.
         */
        private val assetIdsByType = hashMapOf<String, String>()

        fun start() {
            // If the count query fails, the error goes to onThrowable and no tours are read.
            toursDao.countByParkCode(parkCode)
                .subscribeOn(Schedulers.io())
                .subscribe(TourCountHandler(this@ParkMediaRepository, this), Consumer<Throwable> { onThrowable(it) })
        }

        /**
         * This runs once per tour that has stops, and results accumulate, so ids and audio URLs
         * from every tour end up in the same map and list.
         */
        private fun collectAudioUrls(stops: List<TourStopsResponse>) {
            // A stop counts only if it has an asset id and one of the three accepted types; audio
            // on any other stop is never collected.
            val filtered = stops.filter {
                !it.assetId.isNullOrEmpty() &&
                        !it.assetType.isNullOrEmpty() &&
                        (it.assetType == PlaceType.VISITOR_CENTER.type || 
                         it.assetType == PlaceType.PLACE.type || 
                         it.assetType == PlaceType.CAMPGROUNDS.type)
            }

            filtered.forEach { stop ->
                stop.assetType?.let { assetType ->
                    stop.assetId?.let { id ->
                        addAssetId(assetType, id)
                    }
                }
                // The same audio URL on several stops is added once per stop.
                stop.audioFileUrl?.let { audioUrls.add(it) }
            }
        }

        // Asset ids of the same type are kept as one comma-separated string
        private fun addAssetId(assetType: String, assetId: String) {
            val existing = assetIdsByType[assetType]
            // For visitor center stops with ids A and then B, the first call stores "A" and the
            // second stores "A,B"; the repository lookup receives this joined string unchanged.
            assetIdsByType[assetType] = if (existing.isNullOrEmpty()) assetId else "$existing,$assetId"
        }

        /**
         * When there is audio, the image chain starts from the download task's onStart callback;
         * when there is none, the same chain starts directly. The chain begins at the first type
         * present, in visitor center, place, campground order. The else branches complete with the
         * URL lists, which are still empty at this point.
         */
        private fun downloadAudio() {
            if (audioUrls.isNotEmpty()) {
                AudioDownloadTask(context, audioUrls, parkCode, object : LifecycleCallbacks {
                    override fun onStart() {
                        if (assetIdsByType.isNotEmpty()) {
                            when {
                                !assetIdsByType[PlaceType.VISITOR_CENTER.type].isNullOrEmpty() -> loadVisitorCenterImages()
                                !assetIdsByType[PlaceType.PLACE.type].isNullOrEmpty() -> loadPlaceImages()
                                !assetIdsByType[PlaceType.CAMPGROUNDS.type].isNullOrEmpty() -> loadCampgroundImages()
                                else -> onComplete(placeUrls + visitorCenterUrls + campgroundUrls)
                            }
                        } else {
                            onComplete(placeUrls + visitorCenterUrls + campgroundUrls)
                        }
                    }

                    override fun onStop() {
                        // A stopped download fails the Single with the localized cancel message,
                        // so the whole cacheForPark run fails.
                        onThrowable(Throwable(context.getString(R.string.audio_tour_download_cancel)))
                    }
                }).execute()
            } else {
                if (assetIdsByType.isNotEmpty()) {
                    when {
                        !assetIdsByType[PlaceType.VISITOR_CENTER.type].isNullOrEmpty() -> loadVisitorCenterImages()
                        !assetIdsByType[PlaceType.PLACE.type].isNullOrEmpty() -> loadPlaceImages()
                        !assetIdsByType[PlaceType.CAMPGROUNDS.type].isNullOrEmpty() -> loadCampgroundImages()
                        else -> onComplete(placeUrls + visitorCenterUrls + campgroundUrls)
                    }
                } else onComplete(placeUrls + visitorCenterUrls + campgroundUrls)
            }
        }

        private fun loadVisitorCenterImages() {
            // Keys and values of the same map iterate in the same order
            val assetIds = assetIdsByType.values.toTypedArray()
            val assetTypes = assetIdsByType.keys.toTypedArray()
            // The key's index picks the matching value because keys and values iterate in the same
            // order. Callers come here only when this type has a non-empty entry, so the key is
            // always found.
            toursSecondListingInteractor.loadVisitorCenters(
                parkCode,
                assetIds[assetTypes.indexOf(PlaceType.VISITOR_CENTER.type)],
                object : DataCallback {
                    override fun onSuccess(data: Any) {
                        (data as Iterable<VisitorCenterDataResponse>).forEach { center ->
                            center.images?.forEach { image ->
                                image.url?.let { visitorCenterUrls.add(it) }
                            }
                        }
                        // Each loader checks only the types after its own, so every type is
                        // fetched at most once per run.
                        if (!assetIdsByType[PlaceType.PLACE.type].isNullOrEmpty()) loadPlaceImages()
                        else if (!assetIdsByType[PlaceType.CAMPGROUNDS.type].isNullOrEmpty()) loadCampgroundImages()
                        else onComplete(placeUrls + visitorCenterUrls + campgroundUrls)
                    }

                    override fun onError(throwable: Throwable) {
                        // A failed lookup ends the run, and the remaining types are never fetched.
                        onThrowable(throwable)
                    }
                }
            )
        }

        private fun loadPlaceImages() {
            val assetIds = assetIdsByType.values.toTypedArray()
            val assetTypes = assetIdsByType.keys.toTypedArray()
            // This is the second step of the chain and follows the same pattern as the visitor
            // center loader.
            toursSecondListingInteractor.loadPlaces(
                parkCode,
                assetIds[assetTypes.indexOf(PlaceType.PLACE.type)],
                object : DataCallback {
                    override fun onSuccess(data: Any) {
                        (data as Iterable<PlacesDataResponse>).forEach { place ->
                            place.images?.forEach { image ->
                                image.url?.let { placeUrls.add(it) }
                            }
                        }
                        // Campgrounds are the last lookup, so without campground ids the run
                        // completes here.
                        if (!assetIdsByType[PlaceType.CAMPGROUNDS.type].isNullOrEmpty()) loadCampgroundImages()
                        else onComplete(placeUrls + visitorCenterUrls + campgroundUrls)
                    }

                    override fun onError(throwable: Throwable) {
                        onThrowable(throwable)
                    }
                }
            )
        }

        private fun loadCampgroundImages() {
            val assetIds = assetIdsByType.values.toTypedArray()
            val assetTypes = assetIdsByType.keys.toTypedArray()
            // This is the final step: once its image URLs are added, the run always completes.
            toursSecondListingInteractor.loadCampgrounds(
                parkCode,
                assetIds[assetTypes.indexOf(PlaceType.CAMPGROUNDS.type)],
                object : DataCallback {
                    override fun onSuccess(data: Any) {
                        (data as Iterable<CampgroundsDataResponse>).forEach { camp ->
                            camp.images?.forEach { image ->
                                image.url?.let { campgroundUrls.add(it) }
                            }
                        }
                        // Place URLs still come first, even though visitor centers were fetched
                        // earlier, and URLs shared by different assets are not removed.
                        onComplete(placeUrls + visitorCenterUrls + campgroundUrls)
                    }

                    override fun onError(throwable: Throwable) {
                        onThrowable(throwable)
                    }
                }
            )
        }

        /**
         * The repository and collector are passed in explicitly, and the handler reaches their
         * private members through these references.
         */
        inner class TourCountHandler(
            private val repository: ParkMediaRepository,
            private val collector: ParkImageCollector
        ) : Consumer<Int> {
            override fun accept(count: Int) {
                // A count of zero completes at once with an empty list, leaving the prefetch and
                // marking steps to run on nothing.
                if (count > 0) {
                    repository.toursDao.getByParkCode(collector.parkCode)
                        .subscribeOn(Schedulers.io())
                        .subscribe(ToursConsumer(collector), Consumer<Throwable> { collector.onThrowable(it) })
                } else {
                    collector.onComplete(collector.placeUrls + collector.visitorCenterUrls + collector.campgroundUrls)
                }
            }

            inner class ToursConsumer(
                private val collector: ParkImageCollector
            ) : Consumer<List<ToursDataResponse>> {
                override fun accept(tours: List<ToursDataResponse>) {
                    if (tours.isNotEmpty()) {
                        // For example, three tours whose stops are all null or empty give
                        // emptyStops 3, which equals the size, so the run completes with an empty
                        // list and no audio or asset lookup.
                        val emptyStops = tours.count { tour -> tour.stops.isNullOrEmpty() }
                        if (emptyStops == tours.size) {
                            collector.onComplete(collector.placeUrls + collector.visitorCenterUrls + collector.campgroundUrls)
                        } else {
                            tours.forEachIndexed { index, tour ->
                                tour.stops?.let { collector.collectAudioUrls(it) }
                                // downloadAudio is called once, after the last tour is scanned, so
                                // it sees ids and URLs from every tour. Tours without stops are
                                // skipped but still count toward reaching the last index.
                                if (tours.size - 1 == index) collector.downloadAudio()
                            }
                        }
                    } else {
                        collector.onComplete(collector.placeUrls + collector.visitorCenterUrls + collector.campgroundUrls)
                    }
                }
            }
        }
    }
}
