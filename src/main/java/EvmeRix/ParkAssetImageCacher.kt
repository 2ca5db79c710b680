/*
 * Gathers image URLs reachable from a park's location categories, prefetches them, then marks the
 * park's location categories as stored. A fresh ParkAssetCollector per call holds mutable lists
 * that its steps share. collectLocationImages takes the last amenities emission and adds category
 * images, and collectAssetIds sorts the categories' assets by type. loadCategoryAssets fetches
 * nested categories, and loadAssetImages resolves visitor centers, places and campgrounds. The
 * steps run in sequence inside one Rx chain, and each appends to the same imageUrls list that is
 * finally emitted.
 */
package EvmeRix

import android.content.Context
import app.data.dao.ParksOfflineStorageDao
import app.locationcategory.LocationCategoryRepository
import app.park.assets.ParkAssetRepository
import app.park.repository.ParkAmenitiesStream
import gov.fendabex.mobileapp.park.data.response.AssetsResponse
import gov.fendabex.mobileapp.park.data.response.CategoryType
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import imagecache.ImageLoader
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class ParkAssetImageCacher(
    private val context: Context,
    private val parksOfflineStorageDao: ParksOfflineStorageDao,
    private val assetsListingInteractor: ParkAssetRepository,
    private val locationCategoriesInteractor: LocationCategoryRepository,
    private val parkLocationCategoryRepository: ParkAmenitiesStream,
) : OfflineCacheTask {

    /**
     * Location categories are marked stored only after prefetching finishes; an error anywhere in
     * collection or prefetch skips the mark.
     */
    override fun cacheForPark(parkCode: String): Completable {
        // A new collector per call means its id and URL lists start empty, so nothing carries over
        // between parks or repeated runs.
        val collector = ParkAssetCollector(parkCode)

        return collector.collectLocationImages()
            .flatMapCompletable { urls ->
                ImageLoader(context).prefetchImages(parkCode, urls)
            }
            .andThen(parksOfflineStorageDao.markLocationCategoriesStored(parkCode = parkCode).subscribeOn(Schedulers.io()))
    }

    /**
     * Its lists are mutated inside Rx operators and read by later steps, so the steps have to stay
     * chained in sequence rather than run concurrently.
     */
    inner class ParkAssetCollector(private val parkCode: String) {
        /**
         * Shared accumulator: each step appends to and returns this same list instance, and
         * duplicate URLs are not removed.
         */
        private val imageUrls = arrayListOf<String>()
        private val locationCategoryIds = arrayListOf<String>()
        private val visitorCenterIds = arrayListOf<String>()
        private val placeIds = arrayListOf<String>()
        private val campgroundIds = arrayListOf<String>()

        /**
         * Passes the assets and the three id lists to the asset repository, then appends the
         * images of each returned asset.
         */
        private fun loadAssetImages(assets: List<AssetsResponse>): Single<ArrayList<String>> {
            return assetsListingInteractor
                .invoke(
                    parkCode,
                    assets,
                    visitorCenterIds,
                    placeIds,
                    campgroundIds
                )
                .subscribeOn(Schedulers.io())
                .map { syncAssetsList ->
                    // Collect the new images from assets responses
                    imageUrls.addAll(
                        syncAssetsList.flatMap { asset ->
                            when {
                                // Only the first non-null details block counts, so an asset with
                                // both visitor center and place details contributes only visitor
                                // center images.
                                asset.visitorCenterDetails != null -> {
                                    asset.visitorCenterDetails?.images?.mapNotNull { it.url }
                                        ?: emptyList()
                                }

                                asset.placesDetails != null -> {
                                    asset.placesDetails?.images?.mapNotNull { it.url } ?: emptyList()
                                }

                                asset.campgroundDetails != null -> {
                                    asset.campgroundDetails?.images?.mapNotNull { it.url }
                                        ?: emptyList()
                                }

                                else -> {
                                    emptyList()
                                }
                            }
                        }
                    )

                    // Return the accumulated list of image URLs
                    imageUrls
                }
        }

        /**
         * Fetches the nested categories named in locationCategoryIds and adds their images. It
         * appends their visitor center, place and campground ids without the duplicate checks used
         * in collectAssetIds, and passes assetsToLoad on unchanged.
         */
        private fun loadCategoryAssets(assetsToLoad: List<AssetsResponse>): Single<ArrayList<String>> {
            return locationCategoriesInteractor
                .getLocationCategories(parkCode, locationCategoryIds)
                .subscribeOn(Schedulers.io())
                .flatMap { locationCategories ->
                    //category images
                    val categoryImages = locationCategories
                        .flatMap { it.images ?: emptyList() }
                        .mapNotNull { it.url }

                    //combine with existing category image list
                    imageUrls.addAll(categoryImages)

                    //category visitor centers
                    val categoryVisitorCenters = locationCategories
                        .flatMap { it.assets ?: emptyList() }
                        .filter { it.type == CategoryType.VISITOR_CENTER.type }

                    //add visitor center ids to list
                    visitorCenterIds.addAll(categoryVisitorCenters.map { it.id })

                    //category places
                    val categoryPlaces = locationCategories
                        .flatMap { it.assets ?: emptyList() }
                        .filter { it.type == CategoryType.PLACE.type }

                    //add place ids to list
                    placeIds.addAll(categoryPlaces.map { it.id })

                    //category campgrounds
                    val categoryCampgrounds = locationCategories
                        .flatMap { it.assets ?: emptyList() }
                        .filter { it.type == CategoryType.CAMPGROUNDS.type }

                    //add campground ids to list
                    campgroundIds.addAll(categoryCampgrounds.map { it.id })

                    //if we don't have any assets then skip resolving assets
                    if (visitorCenterIds.isEmpty() && placeIds.isEmpty() && campgroundIds.isEmpty()) {
                        // All three id lists are empty here, so the asset lookup is skipped and
                        // only category images are emitted.
                        return@flatMap Single.just(imageUrls)
                    }

                    //load assets images
                    loadAssetImages(assetsToLoad)
                }
        }

        /**
         * Example: assets [LOCATION_CATEGORIES a, VISITOR_CENTER v, VISITOR_CENTER v] give
         * locationCategoryIds [a], visitorCenterIds [v] and two entries in assetsToLoad, since
         * only the id lists are deduplicated. The non-empty locationCategoryIds then selects
         * loadCategoryAssets.
         */
        private fun collectAssetIds(locationCategories: List<LocationCategoryDataResponse>): Single<ArrayList<String>> {
            val assetsToLoad = arrayListOf<AssetsResponse>()

            // Assets of any other type fall through the when and are ignored.
            locationCategories.flatMap { it.assets ?: emptyList() }
                .forEach { asset ->
                    when (asset.type) {
                        CategoryType.LOCATION_CATEGORIES.type -> if (!locationCategoryIds.contains(
                                asset.id
                            )
                        ) {
                            locationCategoryIds.add(asset.id)
                        }

                        CategoryType.VISITOR_CENTER.type -> {
                            assetsToLoad.add(asset)
                            if (!visitorCenterIds.contains(asset.id)) {
                                visitorCenterIds.add(asset.id)
                            }
                        }

                        CategoryType.PLACE.type -> {
                            assetsToLoad.add(asset)
                            if (!placeIds.contains(asset.id)) {
                                placeIds.add(asset.id)
                            }
                        }

                        CategoryType.CAMPGROUNDS.type -> {
                            assetsToLoad.add(asset)
                            if (!campgroundIds.contains(asset.id)) {
                                campgroundIds.add(asset.id)
                            }
                        }
                    }
                }

            // Nested categories take priority because loadCategoryAssets can add more ids before
            // it resolves the assets itself.
            return when {
                locationCategoryIds.isNotEmpty() -> {
                    loadCategoryAssets(assetsToLoad)
                }

                visitorCenterIds.isNotEmpty() || placeIds.isNotEmpty() || campgroundIds.isNotEmpty() -> {
                    loadAssetImages(assetsToLoad)
                }

                else -> {
                    // No nested categories or typed assets were found, so only the top-level
                    // category images are emitted.
                    Single.just(imageUrls)
                }
            }
        }

        /**
         * lastOrError waits for the amenities stream to finish and uses only its final list. A
         * stream that completes without items emits an error, and nothing is prefetched.
         */
        fun collectLocationImages() = (parkLocationCategoryRepository
            .streamAmenities(parkCode) as Observable<List<LocationCategoryDataResponse>>)
            .lastOrError()
            .subscribeOn(Schedulers.io())
            .map { locationCategories ->
                val categoryImages = locationCategories
                    .flatMap { it.images ?: emptyList() }
                    .mapNotNull { it.url }

                // Top-level category images enter the list first, ahead of nested category and
                // asset images.
                imageUrls.addAll(categoryImages)
                locationCategories
            }
            .flatMap { locationCategoriesList ->
                collectAssetIds(locationCategoriesList.toMutableList())
            }
    }
}
