/*
 * Turns a chosen recent search, suggestion or item into a new park screen state. Each public entry
 * point first resolves its input to a ParkItem: a place-like type becomes a Place2 built from the
 * matching PlaceInfo, a category type becomes a Category, and anything else yields null. A null
 * item then clears the selection, a Place2 highlights its pin, and any other item runs the search
 * mapper and highlights every pin at a result point. Pin flags come from MapPinSelector, whose
 * cached index is reused across calls on this updater.
 */
package app.map4

import app.park.items.ParkItem
import app.park.items.ParkItem.Category
import app.park.items.ParkItem.Category.CategoryType
import app.park.items.ParkItem.Place2
import app.park.items.ParkItem.Place2.PlaceType
import app.park.items.RecentEntity.RecentEntityType
import app.park.items.RecentSearch
import app.dalvobex.DalvoBexState
import app.dalvobex.DalvoBexState.PlaceInfo
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.response.AmenitiesDataResponse
import gov.fendabex.mobileapp.park.data.response.geyser.GeyserPredictionResponse
import gov.fendabex.mobileapp.park.data.response.suggestions.SuggestionEntity
import gov.fendabex.mobileapp.park.data.response.suggestions.SuggestionEntity.Type
import androidx.core.text.HtmlCompat
import java.net.URL
import text.TextUtils2.nullIfBlank

/**
 * Keeps no mutable fields; all state comes in as a DalvoBexState and goes out as a copy.
 */
class MapSearchUpdater(
    private val mapPinsActivator: MapPinSelector,
    private val searchResultsMapper: SearchItemMapper,
) {
    /**
     * Deactivates every pin and drops the selected place, detail place and results, while keeping
     * the current query and returning to the search screen; used when an input resolves to no
     * item.
     */
    private fun clearSelection(parkState: DalvoBexState): DalvoBexState =
        parkState.copy(
            mapState =
                parkState.mapState.copy(
                    pins =
                        parkState.mapState.pins.map { pin ->
                            pin.copy(isActive = false)
                        },
                    searchResultMode = false,
                    selectedPin = null,
                ),
            selectedPlace = null,
            detailsPlace = null,
            search =
                parkState.search.copy(
                    searchScreenShown = true,
                    searchResultsShown = false,
                    searchQuery = parkState.search.searchQuery,
                    results = null,
                    showTrailsListing = false,
                ),
        )

    /**
     * Runs the mapper for a non-place item and activates every existing pin whose point appears
     * among the results; results without a point are skipped.
     */
    private fun applySearchResults(
        featureCollection: ParkContainer.Available.Full,
        searchEntity: ParkItem,
        parkState: DalvoBexState,
        amenities: Map<String, List<AmenitiesDataResponse>>,
        geyserPredictionObj: GeyserPredictionResponse?,
        onClick: (ParkItem?) -> Unit,
    ): DalvoBexState {
        val result =
            searchResultsMapper.search(
                featureCollection,
                searchEntity,
                amenities,
                geyserPredictionObj,
                onClick,
            )
        // An empty point list deactivates all pins, which is what happens when no result has a
        // point.
        val pins =
            mapPinsActivator.markSelectedPins(
                existedPins = parkState.mapState.pins,
                resolved =
                    result.mapNotNull { entity ->
                        entity.point
                    },
            )

        val activePins = pins.filter { it.isActive }
        // A pin is selected only when exactly one is active: three matching pins give null, one
        // gives that pin.
        val selectedPin = if (activePins.size == 1) activePins.single() else null
        // The search screen stays up when nothing matched on the map; otherwise the results list
        // is shown instead, with the item's title as the query.
        return parkState.copy(
            mapState =
                parkState.mapState.copy(
                    pins = pins,
                    searchResultMode = true,
                    selectedPin = selectedPin,
                ),
            selectedPlace = null,
            detailsPlace = null,
            search =
                parkState.search.copy(
                    searchScreenShown = activePins.isEmpty(),
                    searchResultsShown = activePins.isNotEmpty(),
                    searchQuery = searchEntity.title,
                    results = result,
                    showTrailsListing = false,
                ),
        )
    }

    /**
     * Highlights the pin at the place whose id matches the item. Because the pin index is keyed by
     * point, at most one pin can become active, so selectedPin is that pin or null.
     */
    private fun applyPlaceSelection(
        parkState: DalvoBexState,
        places: List<PlaceInfo>,
        searchEntity: ParkItem,
    ): DalvoBexState {
        // An id missing from places gives a null point, which deactivates every pin and keeps the
        // search screen shown.
        val selectedPlace = places.firstOrNull { place -> place.id == searchEntity.id }
        val pins =
            mapPinsActivator.markPinAtPoint(
                existedPins = parkState.mapState.pins,
                point = selectedPlace?.point,
            )

        val activePins = pins.filter { it.isActive }
        val selectedPin = if (activePins.size == 1) activePins.single() else null
        return parkState.copy(
            mapState =
                parkState.mapState.copy(
                    pins = pins,
                    searchResultMode = true,
                    selectedPin = selectedPin,
                ),
            selectedPlace = selectedPlace,
            detailsPlace = null,
            search =
                parkState.search.copy(
                    searchScreenShown = activePins.isEmpty(),
                    searchResultsShown = false,
                    searchQuery = searchEntity.title,
                    results = null,
                    showTrailsListing = false,
                ),
        )
    }

    /**
     * Resolves a stored recent search into an item and then into new state; recent types outside
     * both lists below give null and clear the selection.
     */
    fun mapSearchEntity(
        parkContainer: ParkContainer.Available.Full,
        places: List<PlaceInfo>,
        searchEntity: RecentSearch,
        parkState: DalvoBexState,
        amenities: Map<String, List<AmenitiesDataResponse>>,
        response: GeyserPredictionResponse?,
        onClick: (ParkItem?) -> Unit,
    ): DalvoBexState {
        val item: ParkItem? =
            when (searchEntity.type) {
                // Yields null when the id is not in places or the place has no title. A null
                // description becomes empty text and a blank image URL becomes no image. A
                // non-blank image URL that is not valid throws MalformedURLException.
                RecentEntityType.PLACE,
                RecentEntityType.VISITOR_CENTER,
                RecentEntityType.CAMPGROUND,
                RecentEntityType.TRAIL,
                ->
                    places
                        .firstOrNull { info ->
                            info.id == searchEntity.id
                        }?.let { info ->
                            Place2(
                                id = info.id,
                                title = info.title ?: return@let null,
                                description = info.description?.let { HtmlCompat.fromHtml(it, 0, null, null).toString() }.orEmpty(),
                                icon = null,
                                imageBackgroundResource = info.imageUrl.nullIfBlank()?.let { BackgroundResource.Image(URL(it)) },
                                placeType = when (searchEntity.type) {
                                    // The inner when only sees the four types the outer branch
                                    // admits, so its error branch is not reached from here.
                                    RecentEntityType.PLACE -> PlaceType.PLACE
                                    RecentEntityType.VISITOR_CENTER -> PlaceType.VISITOR_CENTER
                                    RecentEntityType.CAMPGROUND -> PlaceType.CAMPGROUND
                                    RecentEntityType.TRAIL -> PlaceType.TRAIL
                                    else -> error("Wrong type")
                                },
                                parkCode = null,
                                latitude = info.point.latitude(),
                                longitude = info.point.longitude(),
                            )
                        }

                // Category items carry the entry's own id and title, are flagged as found
                // directly, and take their size from the number of keys in the amenities map, not
                // from the places list.
                RecentEntityType.CATEGORY_AMENITIES,
                RecentEntityType.CATEGORY_PASSPORT_STAMP,
                RecentEntityType.CATEGORY_LOCATION_CATEGORY,
                RecentEntityType.CATEGORY_VISITOR_CENTER,
                RecentEntityType.CATEGORY_TRAILS,
                RecentEntityType.CATEGORY_GEYSER,
                ->
                    Category(
                        uid = "",
                        id = searchEntity.id,
                        title = searchEntity.title,
                        description = "",
                        icon = null,
                        type =
                            when (searchEntity.type) {
                                RecentEntityType.CATEGORY_AMENITIES -> CategoryType.AMENITIES
                                RecentEntityType.CATEGORY_PASSPORT_STAMP -> CategoryType.PASSPORT_STAMP
                                RecentEntityType.CATEGORY_LOCATION_CATEGORY -> CategoryType.LOCATION_CATEGORY
                                RecentEntityType.CATEGORY_VISITOR_CENTER -> CategoryType.VISITOR_CENTER
                                RecentEntityType.CATEGORY_TRAILS -> CategoryType.TRAILS
                                RecentEntityType.CATEGORY_GEYSER -> CategoryType.GEYSER
                                else -> error("Wrong type")
                            },
                        size = amenities.size,
                        places = listOf(),
                        foundDirectly = true,
                    )

                else -> null
            }
        // A null item clears the selection, a Place2 selects one pin, and every other item, which
        // here can only be a Category, goes through the search mapper.
        return if (item == null) {
            clearSelection(parkState)
        } else if (item is Place2) {
            // applyPlaceSelection searches places again by the item's id, which equals info.id, so
            // the same PlaceInfo is found.
            applyPlaceSelection(parkState, places, item)
        } else {
            applySearchResults(parkContainer, item, parkState, amenities, response, onClick)
        }
    }

    /**
     * Routes an already built item without any conversion: a Place2 selects its pin, and any other
     * item, categories included, runs the search mapper. Unlike the other entry points it never
     * clears the selection.
     */
    fun mapEntity(
        parkContainer: ParkContainer.Available.Full,
        places: List<PlaceInfo>,
        searchEntity: ParkItem,
        parkState: DalvoBexState,
        amenities: Map<String, List<AmenitiesDataResponse>>,
        response: GeyserPredictionResponse?,
        onClick: (ParkItem?) -> Unit,
    ): DalvoBexState =
        if (searchEntity is Place2) {
            applyPlaceSelection(parkState, places, searchEntity)
        } else {
            applySearchResults(parkContainer, searchEntity, parkState, amenities, response, onClick)
        }

    /**
     * Works like mapSearchEntity but for suggestions: the place branch admits THINGS_TO_DO instead
     * of TRAIL, only three category types are accepted, and the resolved item, null included, is
     * reported to onTransformed before the state is built.
     */
    fun mapSuggestion(
        parkContainer: ParkContainer.Available.Full,
        places: List<PlaceInfo>,
        searchEntity: SuggestionEntity,
        parkState: DalvoBexState,
        amenities: Map<String, List<AmenitiesDataResponse>>,
        response: GeyserPredictionResponse?,
        onClick: (ParkItem?) -> Unit,
        onTransformed: (ParkItem?) -> Unit,
    ): DalvoBexState {
        val item: ParkItem? =
            when (searchEntity.type) {
                // A suggestion id not found in places, or a place with no title, gives null and so
                // clears the selection.
                Type.PLACE,
                Type.VISITOR_CENTER,
                Type.CAMPGROUND,
                Type.THINGS_TO_DO,
                ->
                    places
                        .firstOrNull { info ->
                            info.id == searchEntity.id
                        }?.let { info ->
                            Place2(
                                id = info.id,
                                title = info.title ?: return@let null,
                                description = info.description?.let { HtmlCompat.fromHtml(it, 0, null, null).toString() }.orEmpty(),
                                icon = null,
                                imageBackgroundResource = info.imageUrl.nullIfBlank()?.let { BackgroundResource.Image(URL(it)) },
                                placeType =
                                    when (searchEntity.type) {
                                        Type.PLACE -> PlaceType.PLACE
                                        Type.VISITOR_CENTER -> PlaceType.VISITOR_CENTER
                                        Type.CAMPGROUND -> PlaceType.CAMPGROUND
                                        Type.THINGS_TO_DO -> PlaceType.THINGS_TO_DO
                                        else -> error("Wrong type")
                                    },
                                parkCode = null,
                                latitude = info.point.latitude(),
                                longitude = info.point.longitude(),
                            )
                        }

                // Any other suggestion type falls to the else branch below and yields null, which
                // clears the selection.
                Type.CATEGORY_AMENITIES,
                Type.CATEGORY_GEYSER,
                Type.CATEGORY_LOCATION_CATEGORY,
                ->
                    Category(
                        uid = "",
                        id = searchEntity.id,
                        title = searchEntity.title,
                        description = "",
                        icon = null,
                        type =
                            when (searchEntity.type) {
                                Type.VISITOR_CENTER -> CategoryType.VISITOR_CENTER
                                Type.CATEGORY_AMENITIES -> CategoryType.AMENITIES
                                Type.CATEGORY_GEYSER -> CategoryType.GEYSER
                                Type.CATEGORY_LOCATION_CATEGORY -> CategoryType.LOCATION_CATEGORY
                                else -> error("Wrong type")
                            },
                        size = amenities.size,
                        places = listOf(),
                        foundDirectly = true,
                    )

                else -> null
            }.also {
                // Runs once per call with the same value used below, so a caller sees null exactly
                // when the selection is about to be cleared.
                onTransformed(it)
            }
        // Same dispatch as mapSearchEntity, run after onTransformed has been called.
        return if (item == null) {
            clearSelection(parkState)
        } else if (item is Place2) {
            applyPlaceSelection(parkState, places, item)
        } else {
            applySearchResults(parkContainer, item, parkState, amenities, response, onClick)
        }
    }
}
