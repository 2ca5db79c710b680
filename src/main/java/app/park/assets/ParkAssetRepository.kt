/*
 * Fills in a list of park assets with campground, place and visitor-center details fetched from
 * the network, and stores those details locally when the park has offline storage. The invoke
 * operator is the entry point: it starts one batched fetch per non-empty id list, waits for all of
 * them with a zip, and fails the whole result if any batch reports the failure value. Each batched
 * fetch writes its matches straight into the shared AssetsResponse objects, so those objects
 * change before the returned Single emits. When offline storage rows exist for the park, the
 * enriched details are upserted with related park codes taken from the locally streamed data.
 */
package app.park.assets

import android.content.Context
import app.data.dao.CampgroundsDao
import app.data.dao.LocationCategoryDao
import app.data.dao.ParksOfflineStorageDao
import app.data.dao.PlacesDao
import app.data.dao.ToursDao
import app.data.dao.VisitorCenterDao2
import app.network.NpsApi
import app.park.repository.ParkTourStream
import gov.fendabex.mobileapp.park.data.di.ParkDataSource
import gov.fendabex.mobileapp.park.data.response.AssetsResponse
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.PlacesResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.visitorcenters.entity.VisitorCenterResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.wheretostay.entity.CampgroundsResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Only networkService, the three detail DAOs, parksOfflineStorageDao, parkDataSource and
 * parkVisitorCentersRepository are used by the code shown here.
 */
class ParkAssetRepository(
    private var context: Context,
    private var networkService: NpsApi,
    private var locationCategoryDao: LocationCategoryDao,
    private var visitorCenterDao: VisitorCenterDao2<VisitorCenterDataResponse>,
    private var placesDao: PlacesDao,
    private var campgroundsDao: CampgroundsDao,
    private var toursDao: ToursDao,
    var parksOfflineStorageDao: ParksOfflineStorageDao,
    private val parkDataSource: ParkDataSource,
    private val parkVisitorCentersRepository: ParkTourStream,
) {

    /**
     * Takes a comma-joined id string and subscribes to the API call on the io scheduler.
     */
    private fun fetchCampgrounds(ids: String): Single<CampgroundsResponse> {
        return networkService.getCampground(ids)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Emits one Int per finished batch: the batch size on success. If any batch errors, the stream
     * stops, emits 87865 as its last item, and toList collects it with the counts that already
     * finished.
     */
    private fun attachCampgrounds(
        list: List<String>?,
        assetResponseList: List<AssetsResponse>
    ): Single<List<Int>> {
        val campGroundsIds = list ?: emptyList()
        // Ids go in batches of 50, so 120 ids make three requests of 50, 50 and 20. flatMapSingle
        // runs them concurrently, so the counts may come back in any order.
        return Observable.fromIterable(campGroundsIds.chunked(50))
            .subscribeOn(Schedulers.io())
            .flatMapSingle { campgroundsIdBatch ->
                if (campgroundsIdBatch.isEmpty()) {
                    Single.just(0)
                } else {
                    val ids = campgroundsIdBatch.joinToString(",")
                    fetchCampgrounds(ids)
                        .map { response ->
                            val campgrounds = response.campgrounds ?: emptyList()

                            // Each returned campground is written onto every asset with an equal
                            // id. Assets with no match keep their existing campgroundDetails.
                            campgrounds.forEach { campground ->
                                assetResponseList.forEach { asset ->
                                    if (asset.id == campground.id) {
                                        asset.campgroundDetails = campground
                                    }
                                }
                            }

                            // The count is the number of ids requested, not the number of
                            // campgrounds returned, so a batch that matches nothing still reports
                            // its full size.
                            campgroundsIdBatch.size
                        }
                }
            }
            // 87865 marks a failed batch
            .onErrorReturn { 87865 }
            .toList()
    }

    private fun fetchPlaces(ids: String): Single<PlacesResponse> {
        return networkService.getPlaceById(ids)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Same batching and failure handling as the campground version, but it fills placesDetails
     * from the places endpoint.
     */
    private fun attachPlaces(
        list: List<String>?,
        assetResponseList: List<AssetsResponse>
    ): Single<List<Int>> {
        val placesIds = list ?: emptyList()
        return Observable.fromIterable(placesIds.chunked(50))
            .subscribeOn(Schedulers.io())
            .flatMapSingle { placesIdsBatch ->
                if (placesIdsBatch.isEmpty()) {
                    Single.just(0)
                } else {
                    val ids = placesIdsBatch.joinToString(",")
                    fetchPlaces(ids)
                        .map { response ->
                            val places = response.places ?: emptyList()

                            places.forEach { place ->
                                assetResponseList.forEach { asset ->
                                    if (asset.id == place.id) {
                                        asset.placesDetails = place
                                    }
                                }
                            }

                            // Reports how many places the response held, which can be fewer than
                            // the ids in the batch.
                            places.size
                        }
                }
            }
            .onErrorReturn { 87865 }
            .toList()
    }

    private fun fetchVisitorCenters(ids: String): Single<VisitorCenterResponse> {
        return networkService.getVisitorCenterById(ids)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Same batching and failure handling as the campground version, but it fills
     * visitorCenterDetails.
     */
    private fun attachVisitorCenters(
        list: List<String>?,
        assetResponseList: List<AssetsResponse>
    ): Single<List<Int>> {
        val visitorCentersIds = list ?: emptyList()
        return Observable.fromIterable(visitorCentersIds.chunked(50))
            .subscribeOn(Schedulers.io())
            .flatMapSingle { visitorCentersIdsBatch ->
                if (visitorCentersIdsBatch.isEmpty()) {
                    Single.just(0)
                } else {
                    val ids = visitorCentersIdsBatch.joinToString(",")
                    fetchVisitorCenters(ids)
                        .map { response ->
                            val visitorCenters = response.visitorCenters ?: emptyList()

                            visitorCenters.forEach { visitorCenter ->
                                assetResponseList.forEach { asset ->
                                    if (asset.id == visitorCenter.id) {
                                        asset.visitorCenterDetails = visitorCenter
                                    }
                                }
                            }

                            visitorCentersIdsBatch.size
                        }
                }
            }
            .onErrorReturn { 87865 }
            .toList()
    }

    /**
     * Builds copies of the attached details with parkCode set to the given park. relatedParkCode
     * comes from the local record with the same id; if there is none, it falls back to parkCode.
     * It then upserts the three kinds in parallel.
     */
    private fun storeAssetDetails(
        parkCode: String,
        assetResponseList: List<AssetsResponse>,
        placesList: List<PlacesDataResponse>,
        campgroundsList: List<CampgroundsDataResponse>,
        visitorCentersList: List<VisitorCenterDataResponse>
    ): Completable {
        // firstOrNull scans the whole local list for each detail, and when two local entries share
        // an id the first one wins.
        val visitorCenters = assetResponseList.mapNotNull { it.visitorCenterDetails }.map { response ->
            val relatedParkCode = visitorCentersList.firstOrNull { it.id == response.id }?.relatedParkCode

            response.copy(parkCode = parkCode, relatedParkCode = relatedParkCode ?: parkCode)
        }

        val places = assetResponseList.mapNotNull { it.placesDetails }.map { response ->
            val relatedParkCode = placesList.firstOrNull { it.id == response.id }?.relatedParkCode

            response.copy(parkCode = parkCode, relatedParkCode = relatedParkCode ?: parkCode)
        }

        val campgrounds = assetResponseList.mapNotNull { it.campgroundDetails }.map { response ->
            val relatedParkCode = campgroundsList.firstOrNull { it.id == response.id }?.relatedParkCode

            response.copy(parkCode = parkCode, relatedParkCode = relatedParkCode ?: parkCode)
        }

        // merge completes only after all three upserts complete, and it fails as soon as any one
        // of them fails.
        return Completable.merge(
            listOf(
                visitorCenterDao.upsertAll(visitorCenters)
                    .subscribeOn(Schedulers.io()),
                placesDao.upsertAll(places)
                    .subscribeOn(Schedulers.io()),
                campgroundsDao.upsertAll(campgrounds)
                    .subscribeOn(Schedulers.io()),
            )
        ).subscribeOn(Schedulers.io())
    }

    /**
     * Precondition: the assets in assetResponseList must be mutable and must not be shared with
     * other readers while this runs, because the attach methods write into them from io threads.
     */
    operator fun invoke(
        parkCode: String,
        assetResponseList: List<AssetsResponse>,
        visitorCentersIds: List<String>?,
        placesIds: List<String>?,
        campgroundsIds: List<String>?
    ): Single<List<AssetsResponse>> {
        val batchOperations = mutableListOf<Single<List<Int>>>()
        // Set inside the zip's flatMap after all batches have finished, so it reflects every
        // collected count.
        var hasError = false

        if (!visitorCentersIds.isNullOrEmpty()) {
            batchOperations.add(attachVisitorCenters(visitorCentersIds, assetResponseList))
        }

        if (!placesIds.isNullOrEmpty()) {
            batchOperations.add(attachPlaces(placesIds, assetResponseList))
        }

        if (!campgroundsIds.isNullOrEmpty()) {
            batchOperations.add(attachCampgrounds(campgroundsIds, assetResponseList))
        }

        // RxJava's Single.zip signals NoSuchElementException for an empty source list. This
        // placeholder lets a call with no ids still reach the filtering step, which then keeps
        // only assets that already had details.
        if (batchOperations.isEmpty()) {
            batchOperations.add(Single.just(emptyList()))
        }

        // Flattens the per-type count lists into one list. For example, [[50, 20], [87865]]
        // becomes [50, 20, 87865], and the 87865 sets hasError.
        return Single.zip(batchOperations) { results ->
            results.flatMap { it as List<Int> }
        }.flatMap { result ->
            result.forEach { res ->
                if (res == 87865) {
                    hasError = true
                }
            }

            // Keeps assets that have at least one kind of detail, whether attached now or already
            // set before the call.
            val assets = assetResponseList.filter {
                it.visitorCenterDetails != null || it.placesDetails != null || it.campgroundDetails != null
            }

            // On error the details attached by the successful batches stay on the assets, but the
            // caller gets only the error and nothing is stored.
            if (hasError) {
                Single.error(Throwable("API error occurred during processing"))
            } else {
                // Check if user has opted for offline storage
                parksOfflineStorageDao.countByParkCode(parkCode)
                    .map { it > 0 }
                    .flatMap { isOptedForOfflineStorage ->
                        if (isOptedForOfflineStorage) {
                            // first(emptyList()) takes the first emission of each local stream, or
                            // an empty list if the stream completes without emitting. In that case
                            // every stored detail uses parkCode as its relatedParkCode.
                            Single.zip(
                                // Get places
                                parkDataSource.getPlaces(parkCode).first(emptyList()),
                                // Get campgrounds
                                parkDataSource.getCampgrounds(parkCode).first(emptyList()),
                                // Get visitor centers
                                (parkVisitorCentersRepository.streamTours(parkCode) as Observable<List<VisitorCenterDataResponse>>).first(emptyList())
                            ) { localPlaces, localCampgrounds, localVisitorCenters ->
                                Triple(localPlaces, localCampgrounds, localVisitorCenters)
                            }.flatMap { (localPlaces, localCampgrounds, localVisitorCenters) ->
                                storeAssetDetails(
                                    parkCode,
                                    assets,
                                    localPlaces,
                                    localCampgrounds,
                                    localVisitorCenters
                                ).andThen(
                                    Single.just(assets.toList())
                                )
                            }
                        } else {
                            // Without offline storage the enriched assets are returned without
                            // writing anything to the database.
                            Single.just(assets.toList())
                        }
                    }
                    .subscribeOn(Schedulers.io())
            }
        }.subscribeOn(Schedulers.io())
    }
}
