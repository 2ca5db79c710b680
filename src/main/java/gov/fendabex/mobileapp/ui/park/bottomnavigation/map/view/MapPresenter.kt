/*
 * Turns map-screen events (map taps, popup taps, place selection and the map-ready callback) into
 * actions on the shared AppStore, or into navigation calls on the presenter that routerProvider
 * returns. Most handlers read store.state and find places through
 * store.internalState.placesToPoint, which pairs each place with its map point. Each handler then
 * does one of three things: dispatches an action such as SelectPlace or FocusResult, passes a
 * state transform to dispatchFunction, or calls the router. The place-opening paths need a
 * non-blank park code from params, and every router call is skipped when routerProvider returns
 * null.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view

import app.park.map2.ActionHandler
import app.park.map2.AppStore
import app.park.map2.ClearFilters
import app.park.map2.ClearMarker
import app.park.map2.Reset
import app.park.map2.FocusResult
import app.park.map2.GtfsActionHandler
import app.park.map2.EventsController
import app.park.map2.SelectPlace
import app.park.map2.SetMapState
import app.park.map2.SetRoadCondition
import app.park.map2.TrailFilterPresenter
import app.park.map2.clearRoadCondition
import app.dalvobex.DalvoBexState
import app.tracking.ScreenTracking
import com.mapbox.geojson.Point
import gov.fendabex.mobileapp.park.data.response.road.RoadClosure
import park.analytics.RoadConditionTracker
import park.map2.DalvoBexPresenter

internal class MapPresenter(
    private val store: AppStore,
    private val params: DalvoBexViewModel.Params,
    private val parkRoadsConditionTracking: RoadConditionTracker,
    private val favoritesController: MapFavoritesPresenter,
    private val eventsController: EventsController,
    private val gtfsController: GtfsActionHandler,
    private val trailsFiltersController: TrailFilterPresenter,
    private val routerProvider: () -> DalvoBexPresenter?
) : ActionHandler {

    /**
     * Focuses the first known place with this id; a null type matches any type. If no place
     * matches, nothing is dispatched and no favorite status is loaded.
     */
    fun selectMapPlace(
        placeId: String,
        type: DalvoBexState.PlaceType?
    ) {
        val place = store.internalState.placesToPoint.keys.firstOrNull {
            it.id == placeId && (type == null || it.type == type)
        } ?: return
        // The pin is the first one on the same point as the place, and it stays null when no pin
        // sits there.
        val pin = store.state?.mapState?.pins?.firstOrNull { it.point == place.point }
        store.dispatch(FocusResult(place, pin))
        favoritesController.loadFavoriteStatus(place)
    }

    fun dismissPopup() = store.dispatch(Reset)

    /**
     * Each place type is sent to its opener. Road and the list-style types all fall back to
     * openPlace. The when is an expression with no else branch, so a new PlaceType value will not
     * compile until it gets a branch here.
     */
    fun openPopupPlace(placeId: String, type: DalvoBexState.PlaceType) = when (type) {
        DalvoBexState.PlaceType.VisitorCenter -> openVisitorCenter(placeId)
        DalvoBexState.PlaceType.Place -> openPlace(placeId)
        DalvoBexState.PlaceType.Campground -> openCampground(placeId)
        DalvoBexState.PlaceType.Trail -> openTrail(placeId)
        DalvoBexState.PlaceType.Road -> openPlace(placeId)
        DalvoBexState.PlaceType.WhereToStay,
        DalvoBexState.PlaceType.WhatToSee,
        DalvoBexState.PlaceType.Trailhead,
        DalvoBexState.PlaceType.TrailheadLow -> openPlace(placeId)
    }

    /**
     * Checks the open parts of the map screen in priority order and stops after the first one it
     * handles: filter sheet, then GTFS place, then related popup, then selection or route reset.
     * If none of these applies, it closes the router.
     */
    fun onMapReady() {
        val state = store.state ?: return
        if (state.trailsFilters.activeSheet != null) {
            trailsFiltersController.clearActiveSheet()
            store.dispatch(ClearFilters)
            return
        }
        // A true result means the GTFS handler consumed the event, so nothing further runs.
        if (gtfsController.activateGtfsPlace()) {
            return
        }
        if (state.relatedSystemPopup != null) {
            store.dispatchFunction { it.clearPopup() }
        } else if (state.selectedPlace != null && state.detailsPlace == null) {
            // A selected place with no details open only needs its route marker reset.
            refreshRoutes()
        } else {
            val search = state.search
            if (state.detailsPlace != null ||
                state.selectedPlace != null ||
                search.searchScreenShown ||
                search.searchResultsShown ||
                state.roads.dialogVisible
            ) {
                // Rebuilds the map state from the base internal state with clearMapSelection
                // flipped against the current value, so it always changes (current false gives
                // true). Events are then reapplied by eventsController.
                store.dispatch(SetMapState(eventsController.buildMapState(
                    sourceMapState = store.internalState.mapState.copy(
                        clearMapSelection = !state.mapState.clearMapSelection
                    ),
                    events = state.events
                )))
            } else {
                // Reached only when no details, selection, search screen, search results or road
                // dialog is open.
                routerProvider.invoke()?.close()
            }
        }
    }

    private fun openCampground(placeId: String) {
        if (params.parkCode.isNullOrBlank()) return
        routerProvider.invoke()?.openCampgroundById(placeId, params.parkCode)
    }

    fun openRouteOptions() {
        routerProvider.invoke()?.showElleRo(params.parkCode)
    }

    fun onMapClick(point: Point?) {
        val state = store.state ?: return
        val eventAtPoint = point?.let { pt -> state.events.items.firstOrNull { it.point == pt } }
        // In events mode, a tap on an event's exact point selects that event and ends handling.
        // Points are compared with equality, so the tapped point must match the stored point
        // exactly.
        if (state.events.modeEnabled && eventAtPoint != null) {
            eventsController.selectEventAtPoint(eventAtPoint.point)
            return
        }
        // This is a reverse lookup: it takes the first place whose stored point equals the tapped
        // point, and gives null when no entry matches.
        val placeForPoint = store.internalState.placesToPoint.entries.firstOrNull { (_, location) ->
            location == point
        }?.key
        if (point == null) {
            // With no point, search-result mode with a selection keeps the selection and only
            // resets the marker. Otherwise, selection, details, popup and road condition are all
            // cleared.
            if (state.mapState.searchResultMode && state.selectedPlace != null) {
                refreshRoutes()
            } else {
                store.dispatchFunction { it.clearFilters() }
            }
        } else if (placeForPoint?.type == DalvoBexState.PlaceType.Road) {
            // A road tap needs a condition stored under the same point; without one, the tap is
            // ignored.
            val condition = store.internalState.conditions[point] ?: return
            showRoadCondition(condition)
        } else if (placeForPoint?.type != DalvoBexState.PlaceType.Road) {
            // SelectPlace is dispatched even when the tap matched no place. Favorite status is
            // loaded only for a found place.
            store.dispatch(SelectPlace(placeForPoint))
            placeForPoint?.let {
                favoritesController.loadFavoriteStatus(placeForPoint)
            }
        }
    }

    private fun openPlace(placeId: String) {
        if (params.parkCode.isNullOrBlank()) return
        routerProvider.invoke()?.openCampground(placeId, params.parkCode)
    }

    @Suppress("ReplaceWithProperty")
    fun onPopupClick(popup: DalvoBexState.RelatedSystemPopup) {
        // A popup with no related id or type is ignored. Otherwise the popup is removed from state
        // before the related place opens.
        val id = popup.relatedPlaceId ?: return
        val type = popup.relatedPlaceType ?: return
        store.dispatchFunction { it.resetState() }
        openPopupPlace(id, type)
    }

    /**
     * Shows the popup and clears any road condition in a single state update.
     */
    fun onSelectionChanged(popup: DalvoBexState.RelatedSystemPopup) {
        store.dispatchFunction { it.applySelection(popup) }
    }

    fun showRoadCondition(condition: RoadClosure.Road.Condition) {
        store.dispatch(SetRoadCondition(condition))
        // The condition is already dispatched at this point; only tracking is skipped when there
        // is no park code.
        val parkCode = params.parkCode ?: return
        parkRoadsConditionTracking.trackRoadCondition(
            parkCode = parkCode,
            entity = ScreenTracking.ParkEntity.Default(condition.type.title, condition.id)
        )
        parkRoadsConditionTracking.dispose()
    }

    private fun openTrail(placeId: String) {
        if (params.parkCode.isNullOrBlank()) return
        routerProvider.invoke()?.openTrail(placeId, params.parkCode)
    }

    private fun openVisitorCenter(placeId: String) {
        if (params.parkCode.isNullOrBlank()) return
        routerProvider.invoke()?.openVisitorCenter(placeId, params.parkCode)
    }

    fun showPlaceDetails(place: DalvoBexState.PlaceInfo?) {
        // Falls back to the current selection when no place is passed, and does nothing if both
        // are null.
        val selectedPlace = place ?: store.state?.selectedPlace ?: return
        store.dispatch(SelectPlace(selectedPlace))
    }

    override fun clear() {

    }

    /**
     * Resets the marker using the current map state while search results are shown,
     * otherwise using the base map state.
     */
    fun refreshRoutes() {
        val state = store.state
        store.dispatch(ClearMarker(if (state?.search?.searchResultsShown == true) {
            state.mapState
        } else {
            store.internalState.mapState
        }))
    }

    private fun DalvoBexState.applySelection(popup: DalvoBexState.RelatedSystemPopup) = copy(
        relatedSystemPopup = popup,
        roads = roads.clearRoadCondition()
    )

    private fun DalvoBexState.clearPopup() = copy(relatedSystemPopup = null)

    private fun DalvoBexState.resetState() = copy(relatedSystemPopup = null)

    /**
     * Clears selection, details, popup and road condition together; this is the empty-map tap path
     * in onMapClick.
     */
    private fun DalvoBexState.clearFilters() = copy(
        selectedPlace = null,
        detailsPlace = null,
        relatedSystemPopup = null,
        roads = roads.clearRoadCondition()
    )
}
