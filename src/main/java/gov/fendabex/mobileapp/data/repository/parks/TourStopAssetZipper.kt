package gov.fendabex.mobileapp.data.repository.parks

import gov.fendabex.mobileapp.park.data.response.AssetsResponse
import gov.fendabex.mobileapp.park.data.response.CategoryType
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.park.data.response.tour.TourStopsResponse
import io.reactivex.rxjava3.functions.BiFunction

internal class TourStopAssetZipper(
    private val locationType: CategoryType,
    private val repository: ParkRelatedLocationsRepositoryImpl
) : BiFunction<List<List<TourStopsResponse>?>, List<LocationCategoryDataResponse>, List<String>> {

    /**
     * Tour-stop IDs come first, then category IDs, and duplicates are kept. Every top-level
     * category is traversed, so an asset reachable from several categories repeats. For example,
     * if A links to B through a LOCATION_CATEGORIES asset, B's assets appear once under A and once
     * under B.
     */
    override fun apply(tourStops: List<List<TourStopsResponse>?>, locationCategories: List<LocationCategoryDataResponse>): List<String> {
        // First — extract asset IDs from Tour Stops.
        val tourStopIds = tourStops
            .flatMap { stops ->
                stops.orEmpty()
                    .filter { it.assetType == locationType.type }
                    .mapNotNull(TourStopsResponse::assetId)
            }

        // Second — derive linked asset IDs from category tree.
        // IDs from categories and related assets that are the same type.
        val associatedIds = locationCategories
            .flatMap { repository.collectRelatedAssets(it, locationCategories) }
            .filter { it.type == locationType.type }
            .map(AssetsResponse::id)

        // Third — combine both into a single ID list.
        return tourStopIds + associatedIds
    }
}
