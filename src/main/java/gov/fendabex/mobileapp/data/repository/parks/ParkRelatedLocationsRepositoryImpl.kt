package gov.fendabex.mobileapp.data.repository.parks

import app.park.repository.ParkAmenitiesStream
import app.park.repository.ParkCampgroundsStream
import gov.fendabex.mobileapp.park.data.ParkRelatedLocationsRepository
import gov.fendabex.mobileapp.park.data.response.AssetsResponse
import gov.fendabex.mobileapp.park.data.response.CategoryType
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ParkRelatedLocationsRepositoryImpl(
    private val locationCategoryRepository: ParkAmenitiesStream,
    private val toursRepository: ParkCampgroundsStream,
) : ParkRelatedLocationsRepository {

    override fun getRelatedLocationIds(
        parkCode: String,
        locationType: CategoryType
    ): Single<List<String>> {
        // first(emptyList()) takes only the first emission. If the stream completes without
        // emitting, an empty list is used, so zip still produces a result.
        val tours = (toursRepository.streamCampgrounds(parkCode) as Observable<List<ToursDataResponse>>)
            .first(emptyList())
            .map(TourStopsExtractor)

        val locationCategories = (locationCategoryRepository.streamAmenities(parkCode) as Observable<List<LocationCategoryDataResponse>>)
            .first(emptyList())

        // Both Singles must succeed; an error from either fails the zipped result.
        return Single.zip(tours, locationCategories, TourStopAssetZipper(locationType, this))
    }

    /**
     * Recursively traverses nested LocationCategory children and collects every asset found on the way.
     * - A null category yields no assets.
     * - Each asset is included, followed by the assets of its nested or referenced category.
     */
    internal fun collectRelatedAssets(
        category: LocationCategoryDataResponse?,
        allCategories: List<LocationCategoryDataResponse>
    ): List<AssetsResponse> {
        val results = mutableListOf<AssetsResponse>()

        for (asset in category?.assets.orEmpty()) {
            // Always include the asset itself
            results.add(asset)

            // For assets with no nested category -> they're "leaf" nodes and included above
            val nestedCategory = asset.locationCategory
            // A nested category takes precedence. continue skips the category-ID lookup below for
            // this asset.
            if (nestedCategory != null) {
                // Recursively collect children of the nested asset.
                val children = collectRelatedAssets(nestedCategory, allCategories)
                results.addAll(children)
                continue
            }

            // For assets that map to a category ID (id is same as category id), find the corresponding category in the
            // provided list to collect its assets.
            if (asset.type == CategoryType.LOCATION_CATEGORIES.type) {
                // When no category has this id, find returns null and the recursive call adds
                // nothing.
                val relatedCategory = allCategories.find { it.id == asset.id }
                val relatedChildren = collectRelatedAssets(relatedCategory, allCategories)
                results.addAll(relatedChildren)
            }
        }

        return results
    }
}
