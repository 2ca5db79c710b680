/*
 * Maps the tour details view model's InternalState into a TourDetails screen model, and enriches
 * raw tour stops with data from visitor centers, places and campgrounds. resolveAssetDetails
 * matches each stop to an asset by assetType and assetId and writes coordinates, image and detail
 * onto the stop objects. It returns only the stops that matched. toTourDetails reads the stops
 * held in state and turns them into map pins, through the injected StopMarkerBuilder, and into a
 * numbered stop list. The favorite, details and page path come from the same state, and the mapper
 * keeps no state of its own.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.mapper

import app.map5.MapPin
import app.map5.MapState
import app.map5.OffsetMarkerIcon
import app.tours5.PlaceType
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.park.data.response.tour.TourStopsResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ui.TourDetails
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsViewModel.InternalState

class TourDetailsMapper(
    private val tourDetailsMarkerIconProvider: StopMarkerBuilder
) {
    fun toTourDetails(
        state: InternalState,
        onStartButtonClick: () -> Unit,
        onFavoriteClick: () -> Unit,
        onParkClick: () -> Unit,
        onImageClick: () -> Unit,
        onItemClick: (TourDetails.Stop) -> Unit,
        onMapClick: () -> Unit
    ): TourDetails {
        return TourDetails(
            favorite = TourDetails.Favorite(
                isFavorite = state.isFavorite,
                onClick = onFavoriteClick
            ),
            header = buildHeader(state, onImageClick, onMapClick),
            details = buildDetails(state, onParkClick),
            stops = buildStops(state, onItemClick),
            onStartButtonClick = onStartButtonClick,
            pageId = buildTourPath(state)
        )
    }

    /**
     * Every marker from StopMarkerBuilder becomes a TOUR_PREVIEW pin, with its icon wrapped in
     * OffsetMarkerIcon. A tour with null stops gives a map with no pins.
     */
    private fun buildHeader(
        state: InternalState,
        onImageClick: () -> Unit,
        onMapClick: () -> Unit
    ) = TourDetails.Header(
        type = if (state.tour.isGeoTour()) TourDetails.TourType.GEO else TourDetails.TourType.NON_GEO,
        parkCode = state.parkCode,
        image = state.tour.images?.firstOrNull(),
        onImageClick = onImageClick,
        mapState = tourDetailsMarkerIconProvider.createStopMarkers(state.tour.stops.orEmpty())
            .map { (pin, icon) ->
                MapPin(
                    point = pin,
                    markerIcon = OffsetMarkerIcon(defaultIcon = icon),
                    pinType = MapPin.PinType.TOUR_PREVIEW
                )
            }
            .let { pins -> MapState(pins) },
        onMapClick = onMapClick
    )

    /**
     * placesCount counts every stop, including any that buildStops later skips, and is 0 when
     * stops is null. Duration follows the two-bound rule, for example "2 - 4 hours".
     */
    private fun buildDetails(
        state: InternalState,
        onParkClick: () -> Unit
    ) = TourDetails.Details(
        title = state.tour.title,
        description = state.tour.description,
        parkName = state.park.fullName,
        isAudio = state.tour.isAudioTour(),
        placesCount = state.tour.stops?.size ?: 0,
        duration = when {
            state.tour.durationMin.isNullOrEmpty() ||
                    state.tour.durationMax.isNullOrEmpty() -> null
            else -> "${state.tour.durationMin} - ${state.tour.durationMax} ${state.tour.durationUnit}"
        },
        onParkClick = onParkClick
    )

    /**
     * Only the park code is lowercased, and the title keeps its case and spaces, so park "ABCD"
     * and title "Rim Trail" give "/abcd/tours/Rim Trail". A null or blank value on either side
     * gives null.
     */
    private fun buildTourPath(state: InternalState): String? {
        val parkCode = state.parkCode
            ?.takeIf(String::isNotBlank)
            ?.lowercase()

        val tourTitle = state.tour.title
            ?.takeIf(String::isNotBlank)

        return if (parkCode != null && tourTitle != null) {
            "/$parkCode/tours/$tourTitle"
        } else {
            null
        }
    }

    /**
     * A stop is left out when it lacks an id, assetId or assetType, or when the type lookup yields
     * null. position comes from the original index, so skipping the second of three stops numbers
     * the rest 1 and 3. The image is the one resolveAssetDetails writes onto the stop.
     */
    private fun buildStops(
        state: InternalState,
        onItemClick: (TourDetails.Stop) -> Unit
    ) = TourDetails.Stops(
        items = state.tour.stops.orEmpty().mapIndexedNotNull { idx, stop ->
            TourDetails.Stop(
                id = stop.id ?: return@mapIndexedNotNull null,
                assetId = stop.assetId ?: return@mapIndexedNotNull null,
                name = stop.assetName.orEmpty(),
                image = stop.image?.url,
                parkCode = state.parkCode,
                type = stop.assetType?.let {
                    PlaceType.fromType(
                        type = it
                    )
                } ?: return@mapIndexedNotNull null,
                position = idx + 1,
                onClick = onItemClick,
            )
        }
    )

    /**
     * Stops are changed in place, so the objects in the input list also carry the new coordinates,
     * image and detail afterwards. The output keeps input order. It drops any stop whose assetType
     * is none of the three handled types, or whose assetId matches no asset of that type.
     */
    fun resolveAssetDetails(
        stops: List<TourStopsResponse>,
        visitorCenters: List<VisitorCenterDataResponse>,
        places: List<PlacesDataResponse>,
        campgrounds: List<CampgroundsDataResponse>
    ): List<TourStopsResponse> {
        return buildList {
            stops.forEach { stop ->
                when (stop.assetType) {

                    PlaceType.VISITOR_CENTER.type -> {
                        // The lookup is a linear scan that takes the first asset with the same id,
                        // so any later duplicate ids in the asset list are ignored.
                        val match = visitorCenters.firstOrNull {
                            it.id == stop.assetId
                        } ?: return@forEach

                        // The coordinates and image are overwritten with the asset's values, and
                        // the image is the asset's first image or null when it has none.
                        stop.latitude = match.latitude
                        stop.longitude = match.longitude
                        stop.image = match.images?.firstOrNull()
                        stop.detail = match
                        // Only stops that reach add appear in the result. A failed match returns
                        // from this stop's forEach iteration alone, not from the whole method.
                        add(stop)
                    }

                    PlaceType.PLACE.type -> {
                        val match = places.firstOrNull {
                            it.id == stop.assetId
                        } ?: return@forEach

                        stop.latitude = match.latitude
                        stop.longitude = match.longitude
                        stop.image = match.images?.firstOrNull()
                        stop.detail = match
                        add(stop)
                    }

                    PlaceType.CAMPGROUNDS.type -> {
                        val match = campgrounds.firstOrNull {
                            it.id == stop.assetId
                        } ?: return@forEach

                        stop.latitude = match.latitude
                        stop.longitude = match.longitude
                        stop.image = match.images?.firstOrNull()
                        stop.detail = match
                        add(stop)
                    }
                }
            }
        }
    }

}
