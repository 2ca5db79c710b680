package app.park.map2

import app.map5.MapPin
import app.map5.MapState
import app.dalvobex.DalvoBexState
import gov.fendabex.mobileapp.park.data.response.road.RoadClosure

private fun DalvoBexState.clearTrailFilters(): DalvoBexState = copy(events = events.clearLoadingFlags())

private fun DalvoBexState.clearSearchQuery(): DalvoBexState = copy(searchQuery = searchQuery.copy(searchInProgress = false))

private fun DalvoBexState.clearRoadClosures(): DalvoBexState = copy(road = road.clearRoadCondition())

private fun DalvoBexState.clearAmenities(): DalvoBexState = copy(search = search.resetSearch())

private fun DalvoBexState.clearActiveItem(): DalvoBexState = copy(
    activePlace = null,
    activeDetailsPlace = null,
    showRoadPopup = null,
)

private fun DalvoBexState.applyCamera(mapState: MapState): DalvoBexState = copy(
    mapState = mapState.copy(
        clearMapSelection = !this.mapState.clearMapSelection,
        searchResultMode = false,
        activePin = null,
    ),
)

fun DalvoBexState.Road.clearRoadCondition(): DalvoBexState.Road = copy(
    roadCondition = null,
    showPopup = false,
    roadState = roadState?.copy(activeRoadCondition = null),
)

fun DalvoBexState.Road.applyRoadCondition(condition: RoadClosure.Road.Condition): DalvoBexState.Road = copy(
    roadCondition = condition,
    showPopup = true,
    roadState = roadState?.copy(activeRoadCondition = condition.roadId),
)

fun DalvoBexState.Search.resetSearch(): DalvoBexState.Search = copy(
    loading = false,
    isHikingListShowing = false,
    query = null,
    results = null,
    suggestions = emptyList(),
    searchVisible = false,
)

/**
 * Returns null for a null receiver. Only a matching id and type takes the new hiking-list flag;
 * any other place comes back unchanged.
 */
private fun DalvoBexState.PlaceInfo?.mergeFilterState(
    next: DalvoBexState.PlaceInfo,
    isHikingListShown: Boolean,
): DalvoBexState.PlaceInfo? {
    if (this == null) return null
    if (id != next.id || type != next.type) return this
    return copy(isHikingListShowing = isHikingListShown)
}

/**
 * An unlisted pin only becomes activePin, marked active, and the pin list stays untouched. With
 * unselectOthers false, other pins keep their flags.
 */
private fun MapState.selectItem(pin: MapPin?, unselectOthers: Boolean): MapState {
    if (pin == null) {
        return copy(activePin = null)
    }
    // Falls back to matching by location and type when the exact pin instance is not in the list.
    val index = pins.indexOfFirst { it === pin }.takeIf { it >= 0 }
        ?: pins.indexOfFirst { candidate -> candidate.location == pin.location && candidate.pinType == pin.pinType }
    if (index < 0) {
        return copy(activePin = pin.copy(isActive = true))
    }
    val updated = pins.mapIndexed { itemIndex, current ->
        when {
            itemIndex == index -> current.copy(isActive = true)
            unselectOthers -> current.copy(isActive = false)
            else -> current
        }
    }
    // activePin is taken from the updated list, so it carries isActive = true and equals the list
    // entry.
    return copy(pins = updated, activePin = updated[index])
}

fun DalvoBexState.Events.clearLoadingFlags() = copy(isLoading = false, expanded = false, activeEventKey = null)
