/*
 * Turns event responses into sorted map items and event pins, and dispatches store actions that
 * toggle event mode, focus a marker or open one event on the map. subscribeSavedEvents reads saved
 * IDs from the repository into internal state, rebuilds the items with mapEventsToItems and merges
 * them through updateStateWithEvents. withEventItems is the shared step that every action path
 * uses to swap place pins for event pins while event mode is on. Each path that turns event mode
 * on requires more than three items. Subscriptions share one CompositeDisposable, which clear()
 * empties.
 */
package app.park.map2

import app.error.DateUtils
import app.map5.MapPin
import app.map5.MapState
import app.map5.RoadState
import app.park.SavedEventsToggler
import app.dalvobex.DalvoBexState
import app.permission.PermissionFlow
import app.util.date.EventDateUtils
import gov.fendabex.mobileapp.park.data.ParkSavedEventsRepository
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.park.data.response.road.RoadClosure
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import park.events.EventMapper
import park.map2.DalvoBexPresenter
import java.util.Date

/**
 * Manages event marker state and interactions on the map.
 *
 * Handles:
 * - Event sorting by next valid date
 * - Toggling event mode on/off
 * - Marker selection and focus
 * - Event item navigation routing
 */
class EventsController(
    private val store: AppStore,
    private val parkSavedEventsRepository: ParkSavedEventsRepository,
    private val toggleSavedEventUseCase: SavedEventsToggler,
    private val eventsMapper: EventMapper,
    private val routerProvider: () -> DalvoBexPresenter?,
    private val permissionProvider: () -> PermissionFlow?
) : ActionHandler {

    /**
     * Holds the favorite-toggle and saved-events subscriptions; clear() disposes them but leaves
     * the container usable, so subscribeSavedEvents can be called again afterwards.
     */
    private val disposables = CompositeDisposable()

    override fun clear() {
        disposables.clear()
    }

    /**
     * Matches the tapped point against items by exact Point equality. Both an item and an EVENT
     * pin at that point must exist, otherwise nothing is dispatched.
     */
    fun selectEventAtPoint(point: com.mapbox.geojson.Point) {
        val dalvoBexState = store.state ?: return
        val item = dalvoBexState.events.items.firstOrNull { it.point == point } ?: return
        val eventPin = findEventItem(dalvoBexState.mapState, item.point) ?: return
        val events = dalvoBexState.events.copy(selectedEventId = item.id)
        store.dispatch(FocusMarker(events, dalvoBexState.mapState.copy(selectedPin = eventPin)))
    }

    internal fun mapEventsToItems(
        events: List<EventsDataResponse>,
        savedEventIds: Set<String>,
    ): List<DalvoBexState.Events.Item> {
        // A single "now" is used for both sorting and mapping, so every event is measured against
        // the same instant.
        val now = DateUtils.today()
        // Events without a point are dropped, and the rest are sorted ascending by next valid
        // date; compareValues places a null date first.
        return events
            .filter { EventDateUtils.getPoint(it) != null }
            .sortedWith { o1, o2 ->
                compareValues(
                    o1.getNextValidDate(now),
                    o2.getNextValidDate(now),
                )
            }
            .mapNotNull { event ->
                val point = EventDateUtils.getPoint(event) ?: return@mapNotNull null
                // The click handlers are passed as function references, so taps on the model call
                // back into this controller. A null model drops the event.
                val model = eventsMapper.mapEvent(
                    event,
                    now,
                    savedEventIds,
                    ::onEventItemClick,
                    ::onEventFavoriteClick,
                ) ?: return@mapNotNull null
                DalvoBexState.Events.Item(event.id, point, model)
            }
    }

    internal fun buildMapState(sourceMapState: MapState, events: DalvoBexState.Events): MapState {
        return withEventItems(sourceMapState, events)
    }

    /**
     * Selection only moves while event mode is on. If the pin is already selected it returns
     * early, so no duplicate SetMapState is dispatched.
     */
    fun focusEventItem(itemId: String) {
        val dalvoBexState = store.state ?: return
        if (!dalvoBexState.events.modeEnabled) return
        val item = dalvoBexState.events.items.firstOrNull { it.id == itemId } ?: return
        val eventPin = findEventItem(dalvoBexState.mapState, item.point) ?: return
        if (dalvoBexState.mapState.selectedPin?.point == eventPin.point) return

        store.dispatch(
            SetMapState(dalvoBexState.mapState.copy(selectedPin = eventPin))
        )
    }

    fun setMapMode() {
        val dalvoBexState = store.state ?: return
        // The base map state comes from store.internalState, while the visible state supplies the
        // event list and mode; a null action means nothing is dispatched.
        val action = createSetModeAction(dalvoBexState, store.internalState.mapState) ?: return
        store.dispatch(action)
    }

    /**
     * Returns false and dispatches nothing when there are three or fewer items or no item has
     * eventId. For example, with four items and a matching ID it forces mode on, selects that
     * item, dispatches OpenOnMap and returns true.
     */
    fun openEventOnMap(eventId: String): Boolean {
        val dalvoBexState = store.state ?: return false
        if (dalvoBexState.events.items.size <= 3) return false

        val selectedItem = dalvoBexState.events.items.firstOrNull { it.id == eventId } ?: return false
        val updatedEvents = dalvoBexState.events.copy(
            modeEnabled = true,
            visible = true,
            selectedEventId = selectedItem.id,
        )
        // When mode was off, the prior selection and search-result mode are dropped and
        // clearMapSelection is flipped, so it always differs from its previous value.
        val sourceMapState = if (dalvoBexState.events.modeEnabled) {
            dalvoBexState.mapState
        } else {
            dalvoBexState.mapState.copy(
                clearMapSelection = !dalvoBexState.mapState.clearMapSelection,
                searchResultMode = false,
                selectedPin = null,
            )
        }
        val updatedMapState = withEventItems(sourceMapState, updatedEvents)
        // The pin is looked up in the rebuilt state, because the old state holds no event pins
        // while mode was off.
        val selectedPin = findEventItem(updatedMapState, selectedItem.point)

        store.dispatch(
            OpenOnMap(
                events = updatedEvents,
                mapState = updatedMapState.copy(selectedPin = selectedPin),
            )
        )
        return true
    }

    internal fun updateStateWithEvents(
        state: DalvoBexState,
        eventItems: List<DalvoBexState.Events.Item>,
        mapStateSource: MapState = store.internalState.mapState,
        activeRoadClosure: RoadClosure? = null,
    ): DalvoBexState {
        // Mode stays on only if it was already on and more than three items remain. The selection
        // survives only if its ID is among the new items. For example, three items disable the
        // mode and clear the selection.
        val enabled = state.events.modeEnabled && eventItems.size > 3
        val selectedId = state.events.selectedEventId.takeIf { id ->
            enabled && eventItems.isNotEmpty() && eventItems.any { it.id == id }
        }
        val updatedEvents = state.events.copy(
            modeEnabled = enabled,
            visible = enabled,
            selectedEventId = selectedId,
            items = eventItems,
        )
        // The road ID comes from roadState's selectedRoadId, falling back to roadCondition's
        // roadId. A non-null closure replaces roadState; otherwise the existing roadState is kept.
        val activeRoadId = state.roads.roadState?.selectedRoadId ?: state.roads.roadCondition?.roadId
        val updatedRoadState = activeRoadClosure?.let {
            RoadState(it, activeRoadId)
        } ?: state.roads.roadState
        return state.copy(
            mapState = withEventItems(mapStateSource, updatedEvents),
            events = updatedEvents,
            roads = state.roads.copy(roadState = updatedRoadState),
        )
    }

    /**
     * Only EVENT pins match, and a null point matches only a pin whose point is also null.
     */
    private fun findEventItem(mapState: MapState, point: com.mapbox.geojson.Point?): MapPin? {
        return mapState.pins.firstOrNull { it.pinType == MapPin.PinType.EVENT && it.point == point }
    }

    /**
     * The toggle runs on the io scheduler, and onErrorComplete swallows its errors.
     * permissionProvider is read at click time and may return null.
     */
    private fun onEventFavoriteClick(event: EventsDataResponse, currentTime: Date) {
        disposables.add(
            toggleSavedEventUseCase.toggleSaved(event, currentTime, permissionProvider())
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .subscribe()
        )
    }

    private fun onEventItemClick(event: EventsDataResponse) {
        // If the provider returns no router, the click does nothing.
        val router = routerProvider()
        router?.openEvent(event, event.getNextValidDate(DateUtils.today()))
    }

    private fun createSetModeAction(
        dalvoBexState: DalvoBexState,
        mapState: MapState,
    ): SetMode? {
        // Acts as a toggle. From on it always switches off; from off it switches on only with more
        // than three items, otherwise it returns null. For example, off with two items gives null,
        // and on with two items gives SetMode with mode off.
        val canEnable = dalvoBexState.events.items.size > 3
        if (!dalvoBexState.events.modeEnabled && !canEnable) return null
        val enabled = !dalvoBexState.events.modeEnabled && canEnable
        val events = dalvoBexState.events.copy(
            modeEnabled = enabled,
            visible = enabled,
            selectedEventId = null
        )
        // clearMapSelection is flipped relative to the visible state's map, not the passed-in
        // mapState, and any selected pin is cleared.
        val updatedMapState = mapState.copy(
            clearMapSelection = !dalvoBexState.mapState.clearMapSelection,
            searchResultMode = false,
            selectedPin = null
        )
        return SetMode(events = events, mapState = withEventItems(updatedMapState, events))
    }

    private fun withEventItems(
        mapState: MapState,
        events: DalvoBexState.Events
    ): MapState {
        // With mode on, the pin list holds only event pins titled from each model. With mode off,
        // event pins are removed and place pins are kept.
        val placePins = mapState.pins.filterNot { it.pinType == MapPin.PinType.EVENT }
        val eventPins = if (events.modeEnabled) {
            events.items.map {
                MapPin(
                    point = it.point,
                    pinType = MapPin.PinType.EVENT,
                    placeName = it.model.title,
                    isActive = events.modeEnabled
                )
            }
        } else {
            emptyList()
        }
        return mapState.copy(
            pins = if (events.modeEnabled) eventPins else placePins,
            selectedPin = mapState.selectedPin?.takeIf {
                it.pinType != MapPin.PinType.EVENT || events.modeEnabled
            }
        )
    }

    fun subscribeSavedEvents() {
        // Repository errors become an empty list. distinctUntilChanged stops identical ID sets
        // from triggering a rebuild, and results are handled on the main thread.
        disposables.add(
            parkSavedEventsRepository.getAll()
                .subscribeOn(Schedulers.io())
                .onErrorReturnItem(emptyList())
                .map(SavedEventIdsMapper)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { savedEventIds ->
                    store.internalState = store.internalState.copy(savedEventIds = savedEventIds)

                    // Saved IDs are stored even before any events have loaded, but items are
                    // rebuilt only once events exist.
                    if (store.internalState.events.isEmpty()) return@Consumer
                    val eventItems = mapEventsToItems(
                        events = store.internalState.events,
                        savedEventIds = savedEventIds
                    )
                    // Uses updateStateWithEvents' default map source,
                    // store.internalState.mapState, and keeps the existing road state.
                    store.dispatchFunction { updateStateWithEvents(it, eventItems) }
                }, ErrorIgnoringConsumer)
        )
    }
}
