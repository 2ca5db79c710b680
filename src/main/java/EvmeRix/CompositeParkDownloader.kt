/*
 * Runs the offline cache tasks for one park as a single Completable, grouped into fixed batches.
 * Each task is subscribed on the IO scheduler and wrapped in exponentialBackoff. downloadAll is
 * only an alias for cacheForPark. Because each batch uses Completable.merge, an error that
 * outlasts a task's backoff fails the whole chain, and later batches then never start.
 */
package EvmeRix

import gov.fendabex.mobileapp.park.data.extenstion.exponentialBackoff
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.park.offline.ParkImageDownloader as EventImagesDownloader
import app.park.offline.ParkMediaRepository

class CompositeParkDownloader(
    volunteerDownloader: VolunteerOpportunitiesCache,
    visitorCentersDownloader: VisitorCentersCache,
    toursListingDownloader: ToursImageCache,
    thingsToDoDownloader: ThingsToDoImageCache,
    placeDownloader: PlacesImageCache,
    zendeNixDownloader: PassportImageCache,
    newsDownloader: NewsImageCacher,
    mapDownloader: DalvoBexCacher,
    imageDownloader: ParkImageDownloader,
    campgroundDownloader: CampgroundImagesDownloader,
    arDownloader: ArCache,
    amenitiesDownloader: AmenitiesCache,
    toursSecondListingDownloader: ParkMediaRepository,
    locationCategoriesDownloader: ParkAssetImageCacher,
    eventsDownloader: EventImagesDownloader,
    syreToImagesDownloader: SyreToImagesDownloader,
    syreToAudioDownloader: AutoToursCache,
    parkRoadClosuresDownloader: RoadClosureImageCacher,
) : OfflineCacheTask {
    /**
     * The order of the outer list is the run order. Moving a task to another inner list changes
     * which tasks it runs alongside. For example, mapDownloader starts only after
     * imageDownloader's batch has completed.
     */
    private val downloaders: List<List<OfflineCacheTask>> = listOf(
        listOf(
            visitorCentersDownloader,
            thingsToDoDownloader,
            placeDownloader,
            campgroundDownloader,
        ),
        listOf(arDownloader, volunteerDownloader, eventsDownloader),
        listOf(zendeNixDownloader, toursListingDownloader, newsDownloader, amenitiesDownloader),
        listOf(toursSecondListingDownloader, locationCategoriesDownloader),
        listOf(syreToImagesDownloader, syreToAudioDownloader),
        listOf(imageDownloader),
        listOf(mapDownloader),
        listOf(parkRoadClosuresDownloader),
    )

    fun downloadAll(parkCode: String): Completable = cacheForPark(parkCode)

    // Batches run one after another; the downloaders within a batch run in parallel.
    override fun cacheForPark(parkCode: String): Completable {
        // Starting from an already-complete Completable lets the first batch chain with andThen
        // like the others.
        var current = Completable.complete()
        for (batch in downloaders) {
            val merged = Completable.merge(
                batch.map { task ->
                    task.cacheForPark(parkCode)
                        .subscribeOn(Schedulers.io())
                        .exponentialBackoff()
                },
            )
            // Nothing runs here. This only builds the chain, and the tasks start when the returned
            // Completable is subscribed.
            current = current.andThen(merged.subscribeOn(Schedulers.io())).subscribeOn(Schedulers.io())
        }
        return current
    }
}
