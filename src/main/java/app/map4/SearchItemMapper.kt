/*
 * Turns a selected search entity into map search results, each pairing a mapped park item with a
 * map point and a click callback that receives that item. search dispatches on the category type:
 * passport stamps, trails, geysers, amenities and visitor centers each read their own source, and
 * every other category walks the park container's location-category tree. The per-response helpers
 * call ParkItemMapper and drop a response whenever the mapper returns null. Trails also need a
 * coordinate from the mapped item. A search entity that is not a category yields an empty list.
 */
package app.map4

import app.format3.DistanceFormatter
import app.utils.toPoint as campgroundPoint
import app.utils.toPoint as placePoint
import app.utils.toPoint as visitorCenterPoint
import app.mapper2.ParkItemMapper
import app.park.items.ParkItem
import app.dalvobex.DalvoBexState
import app.trails.mapper.toTrail
import com.mapbox.geojson.Point
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.response.AmenitiesDataResponse
import gov.fendabex.mobileapp.park.data.response.ZendeNixDataResponse
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.park.data.response.geyser.GeyserPredictionResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailDataResponse

class SearchItemMapper(
    private val mapper: ParkItemMapper,
    private val distanceFormatter: DistanceFormatter,
) {
    /**
     * PLACE has no branch of its own, so it reaches the else case and gets "Place".
     */
    private fun categoryLabel(type: ParkItem.Place2.PlaceType): String {
        return when (type) {
            ParkItem.Place2.PlaceType.VISITOR_CENTER -> "Visitor Centers"
            ParkItem.Place2.PlaceType.CAMPGROUND -> "Campgrounds"
            else -> "Place"
        }
    }

    private fun passportStampItem(
        response: ZendeNixDataResponse,
        onClick: (ParkItem.Place2) -> Unit,
    ): DalvoBexState.Search.Result? {
        // The three aliases name the same toPoint import, and the receiver type picks the
        // overload. The point comes from the first details object present, checked in the order
        // places, campground, visitor center. If all three are absent, the null point is passed on
        // as it is.
        val point = response.placesDetails?.placePoint()
            ?: response.campgroundDetails?.campgroundPoint()
            ?: response.visitorCenterDetails?.visitorCenterPoint()
        val item = mapper.passportItem(response, startPoint = point) ?: return null
        return DalvoBexState.Search.Result(item, point, { onClick(item) })
    }

    private fun placeItem(
        response: PlacesDataResponse,
        onClick: (ParkItem.Place2) -> Unit,
    ): DalvoBexState.Search.Result? {
        val point = response.placePoint()
        // The description is "Place" by way of the else branch in categoryLabel.
        val item = mapper.placeItem(response, description = categoryLabel(ParkItem.Place2.PlaceType.PLACE)) ?: return null
        return DalvoBexState.Search.Result(item, point, { onClick(item) })
    }

    private fun visitorCenterItem(
        response: VisitorCenterDataResponse,
        onClick: (ParkItem.Place2) -> Unit,
    ): DalvoBexState.Search.Result? {
        val point = response.visitorCenterPoint()
        val item = mapper.visitorCenterItem(response, description = categoryLabel(ParkItem.Place2.PlaceType.VISITOR_CENTER)) ?: return null
        return DalvoBexState.Search.Result(item, point, { onClick(item) })
    }

    private fun campgroundItem(
        response: CampgroundsDataResponse,
        onClick: (ParkItem.Place2) -> Unit,
    ): DalvoBexState.Search.Result? {
        val point = response.campgroundPoint()
        val item = mapper.campgroundItem(response, description = categoryLabel(ParkItem.Place2.PlaceType.CAMPGROUND)) ?: return null
        return DalvoBexState.Search.Result(item, point, { onClick(item) })
    }

    private fun trailItem(
        response: TrailDataResponse,
        onClick: (ParkItem.Place2) -> Unit,
    ): DalvoBexState.Search.Result? {
        // The map point comes from the mapped item's coordinates, not from the response. A trail
        // without both coordinates is dropped even if the mapper produced an item.
        val item = mapper.trailItem(response) ?: return null
        val point = item.pointOnMap() ?: return null
        // Only trail results carry the extra trail value, which is built with the injected
        // distance formatter.
        return DalvoBexState.Search.Result(item, point, { onClick(item) }, response.toTrail(distanceFormatter))
    }

    private fun app.park.items.ParkItem.Place2.pointOnMap(): Point? {
        val lng = longitude
        val lat = latitude
        // A Point is built only when both coordinates are present. Longitude comes first in
        // fromLngLat.
        return if (lng != null && lat != null) Point.fromLngLat(lng, lat) else null
    }

    private fun categoryItems(
        categoryName: String,
        onClick: (ParkItem.Place2) -> Unit,
        full: ParkContainer.Available.Full
    ): List<DalvoBexState.Search.Result> {
        val locationCategory = full.getLocationCategory(categoryName, true)
        val topLevelAssets = locationCategory?.assets.orEmpty()

        // Example: top-level A has no children, and B has children C (no children) and D (children
        // E and F). The result is A, C, E and F, while B and D are left out. Assets at the third
        // level are kept whether or not they have children, and anything below them is never
        // visited.
        val leafAssets = topLevelAssets.filter { it.locationCategory?.assets.isNullOrEmpty() }
        val groupedAssets = topLevelAssets.filter { !it.locationCategory?.assets.isNullOrEmpty() }
        val nestedLeafAssets = groupedAssets.flatMap { it.locationCategory?.assets.orEmpty() }
        val thirdLevelLeafAssets = nestedLeafAssets.flatMap { it.locationCategory?.assets.orEmpty() }
        // Childless second-level assets are kept, and second-level assets with children add those children
        val secondLevelLeafAssets = nestedLeafAssets.filter { it.locationCategory?.assets.isNullOrEmpty() } + thirdLevelLeafAssets

        val assets = leafAssets + secondLevelLeafAssets

        // One asset with several details objects contributes to several lists. The output lists
        // all places first, then campgrounds, then visitor centers.
        val place = assets.mapNotNull { it.placesDetails }
        val campgrounds = assets.mapNotNull { it.campgroundDetails }
        val visitorCenters = assets.mapNotNull { it.visitorCenterDetails }

        return place.mapNotNull { placeItem(it,onClick) } + campgrounds.mapNotNull { campgroundItem(it,onClick) } + visitorCenters.mapNotNull { visitorCenterItem(it,onClick) }
    }

    private fun amenityItems(
        amenityId: String,
        onClick: (ParkItem.Place2) -> Unit,
        amenities: Map<String, List<AmenitiesDataResponse>>
    ): List<DalvoBexState.Search.Result> {
        // An unknown amenity id gives an empty list. Places from every park come before all
        // visitor centers.
        val amenity = amenities.getOrDefault(amenityId, emptyList())
        val park = amenity.flatMap { it.parks.orEmpty() }
        return park.flatMap { it.places.orEmpty() }
            .mapNotNull { placeItem(it, onClick) } +
                park.flatMap { it.visitorCenters.orEmpty() }
                    .mapNotNull { visitorCenterItem(it, onClick) }
    }

    /**
     * Every prediction's places are mapped as plain places. A null response, or null items, gives
     * an empty list.
     */
    private fun geyserItems(
        onClick: (ParkItem.Place2) -> Unit,
        response: GeyserPredictionResponse?
    ): List<DalvoBexState.Search.Result> = response?.items?.values.orEmpty().flatMap { item ->
        item.placesResponse?.places.orEmpty().mapNotNull { place ->
            placeItem(place, onClick)
        }
    }

    fun search(
        parkContainer: ParkContainer.Available.Full,
        searchEntity: app.park.items.ParkItem,
        amenities: Map<String, List<AmenitiesDataResponse>>,
        response: GeyserPredictionResponse?,
        onClick: (ParkItem.Place2) -> Unit
    ): List<DalvoBexState.Search.Result> = when (searchEntity) {
        is app.park.items.ParkItem.Category -> {
            // Category types without their own branch are treated as location categories, with the
            // entity id used as the category name.
            when (searchEntity.type) {
                app.park.items.ParkItem.Category.CategoryType2.PASSPORT_STAMP -> {
                    // Each passport stamp response becomes at most one result. Responses the
                    // mapper rejects are skipped.
                    parkContainer.getZendeNix().mapNotNull { passportStampItem(it,onClick) }
                }

                app.park.items.ParkItem.Category.CategoryType2.TRAILS -> {
                    parkContainer.trails.mapNotNull { trailItem(it,onClick) }
                }

                app.park.items.ParkItem.Category.CategoryType2.GEYSER -> {
                    geyserItems(onClick, response)
                }

                app.park.items.ParkItem.Category.CategoryType2.AMENITIES -> {
                    amenityItems(searchEntity.id,onClick, amenities)
                }

                app.park.items.ParkItem.Category.CategoryType2.VISITOR_CENTER -> {
                    // Only the container's in-park visitor centers are searched here, each
                    // labelled "Visitor Centers".
                    parkContainer.inParkVisitorCenters.mapNotNull { visitorCenterItem(it,onClick) }
                }


                else -> {
                    categoryItems(searchEntity.id, onClick, parkContainer)
                }
            }
         }

        else -> emptyList()
    }
}
