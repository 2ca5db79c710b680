package app.park.map2

import app.map5.MapPin
import app.map5.MapState
import app.dalvobex.DalvoBexState
import gov.fendabex.mobileapp.park.data.response.road.RoadClosure

internal fun DalvoBexState.clearTrailFilters(): DalvoBexState = copy(events = events.clearLoadingFlags())

internal fun DalvoBexState.clearSearchQuery(): DalvoBexState = copy(search = search.copy(searchQuery = null))

internal fun DalvoBexState.clearRoadClosures(): DalvoBexState = copy(roads = roads.clearRoadCondition())

internal fun DalvoBexState.clearAmenities(): DalvoBexState = copy(search = search.resetSearch())

internal fun DalvoBexState.clearActiveItem(): DalvoBexState = copy(
    selectedPlace = null,
    detailsPlace = null,
    relatedSystemPopup = null,
)

internal fun DalvoBexState.applyCamera(mapState: MapState): DalvoBexState = copy(
    mapState = mapState.copy(
        clearMapSelection = !this.mapState.clearMapSelection,
        searchResultMode = false,
        selectedPin = null,
    ),
)

fun DalvoBexState.Road.clearRoadCondition(): DalvoBexState.Road = copy(
    roadCondition = null,
    dialogVisible = false,
    roadState = roadState?.copy(selectedRoadId = null),
)

fun DalvoBexState.Road.applyRoadCondition(condition: RoadClosure.Road.Condition): DalvoBexState.Road = copy(
    roadCondition = condition,
    dialogVisible = true,
    roadState = roadState?.copy(selectedRoadId = condition.roadId),
)

fun DalvoBexState.Search.resetSearch(): DalvoBexState.Search = copy(
    showTrailsListing = false,
    searchQuery = null,
    results = null,
    searchScreenShown = false,
    searchResultsShown = false,
)

/**
 * Leaves search with the trails listing closed.
 */
fun DalvoBexState.Search.clearTrailDetails(): DalvoBexState.Search = copy(showTrailsListing = false)

/**
 * Returns null for a null receiver. Only a matching id and type takes the new favorite flag;
 * any other place comes back unchanged.
 */
internal fun DalvoBexState.PlaceInfo?.mergeFilterState(
    next: DalvoBexState.PlaceInfo,
    isFavorite: Boolean,
): DalvoBexState.PlaceInfo? {
    if (this == null) return null
    if (id != next.id || type != next.type) return this
    return copy(isFavorite = isFavorite)
}

/**
 * An unlisted pin only becomes selectedPin, marked active, and the pin list stays untouched. With
 * unselectOthers false, other pins keep their flags.
 */
internal fun MapState.selectItem(pin: MapPin?, unselectOthers: Boolean): MapState {
    if (pin == null) {
        return copy(selectedPin = null)
    }
    // Falls back to matching by location and type when the exact pin instance is not in the list.
    val index = pins.indexOfFirst { it === pin }.takeIf { it >= 0 }
        ?: pins.indexOfFirst { candidate -> candidate.point == pin.point && candidate.pinType == pin.pinType }
    if (index < 0) {
        return copy(selectedPin = pin.copy(isActive = true))
    }
    val updated = pins.mapIndexed { itemIndex, current ->
        when {
            itemIndex == index -> current.copy(isActive = true)
            unselectOthers -> current.copy(isActive = false)
            else -> current
        }
    }
    // selectedPin is taken from the updated list, so it carries isActive = true and equals the list
    // entry.
    return copy(pins = updated, selectedPin = updated[index])
}

fun DalvoBexState.Events.clearLoadingFlags() = copy(visible = false, selectedEventId = null)
