/*
 * Drives a transit map overlay and its bottom sheet for one park at a time, publishing every
 * result through the state LiveData. Opening a park publishes a loading state, then loads the
 * park's GTFS data on an io thread, builds an OverlayBuilder from it and creates a full state;
 * each realtime result rebuilds that state with the latest RealtimeState. Both paths go through
 * applyState, which filters the alert, stores a pending state, rebuilds the top of selectionStack
 * against the new data and publishes. User actions push selections onto selectionStack and
 * navigateBack pops them. In preview mode nothing is shown until realtime is enabled, and reset
 * must run before another park can be opened.
 */
package gtfs.overlay

import app.transit.GtfsState
import app.di.bindings.ParkTransitTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import delegates.LiveDataDelegate
import gov.fendabex.mobileapp.gtfs.data.model.RealtimeState
import gov.fendabex.mobileapp.gtfs.data.repository.GtfsRealtimeRepository
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.ParkContainerStore
import gtfs.mapping.GtfsOverlayMapper
import gtfs.session.GtfsTransitParkCodeTracker
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Stack
import app.resources2.Result.Loading

internal class GtfsOverlayPresenter(
    private val parkContainerStore: ParkContainerStore,
    private val gtfsMapper: GtfsOverlayMapper,
    private val gtfsRealtimeRepository: GtfsRealtimeRepository,
    private val gtfsTracking: ParkTransitTracker,
    private val gtfsSessionTracker: GtfsTransitParkCodeTracker
) {

    /**
     * Park loading and realtime fetches use separate disposables, so realtime can be stopped and
     * restarted without cancelling the park load.
     */
    private val parkDisposables = CompositeDisposable()
    private val realtimeDisposables = CompositeDisposable()
    /**
     * History of bottom-sheet selections; after each user action its top equals the published
     * bottomSheet, and navigateBack returns to the entry below it.
     */
    private val selectionStack = Stack<GtfsState.BottomSheetState>()
    private val stateLiveData = MutableLiveData<GtfsState>()
    /**
     * Values reach observers only through publishState, which passes them through transformState
     * first.
     */
    private val liveDataDelegate = LiveDataDelegate(stateLiveData)

    val state: LiveData<GtfsState> by liveDataDelegate

    private var parkCode: String? = null
    private var parkName: String? = null
    private var previewMode: Boolean = false
    /**
     * Set only by startPark and cleared only by reset; while it is true, further open calls are
     * ignored.
     */
    private var started: Boolean = false
    /**
     * True from the start in live mode; in preview mode only setRealtimeEnabled changes it.
     */
    private var sessionActive: Boolean = false

    /**
     * Stays null until the park container has loaded, so methods that need it either fall back to
     * simpler sheets or return early.
     */
    private var overlayBuilder: GtfsOverlayMapper.OverlayBuilder? = null
    /**
     * The latest realtime result; it is fed into createState and passed back to the repository on
     * the next fetch.
     */
    private var realtimeState: RealtimeState? = null

    /**
     * The last published state before transformState, so hiding the overlay in preview mode does
     * not lose the selection data.
     */
    private var currentState: GtfsState? = null
    /**
     * The latest loaded state with overlay selection cleared, kept so that toggling realtime can
     * republish it.
     */
    private var pendingState: GtfsState? = null
    private var initialized: Boolean = false

    fun openPreviewPark(parkCode: String) {
        startPark(parkCode = parkCode, previewMode = true)
    }

    fun openLivePark(parkCode: String) {
        startPark(parkCode = parkCode, previewMode = false)
    }

    /**
     * Clearing both disposables cancels in-flight loads before the fields are wiped; no new state
     * is published, so observers keep the last value until a park is opened again.
     */
    fun reset() {
        parkDisposables.clear()
        realtimeDisposables.clear()

        overlayBuilder = null
        parkCode = null
        parkName = null
        realtimeState = null
        previewMode = false
        currentState = null
        pendingState = null
        started = false
        sessionActive = false
        initialized = false
        selectionStack.clear()
    }

    /**
     * Has an effect only in preview mode and only when the value changes; each change republishes
     * the pending state with the selection stack reset, so any route or stop selection is dropped.
     */
    fun setRealtimeEnabled(enabled: Boolean) {
        if (!previewMode) {
            return
        }

        if (sessionActive == enabled) {
            return
        }

        sessionActive = enabled

        // Runs before realtime starts so the republished state already goes through transformState
        // with the new sessionActive value.
        refreshPendingState()

        if (enabled) {
            startRealtime()
        } else {
            stopRealtime()
        }
    }

    /**
     * Gates every user action: live mode is ready once started, and preview mode also needs an
     * active session.
     */
    fun isReady(): Boolean {
        if (!started) {
            return false
        }
        if (!previewMode) {
            return true
        }
        return sessionActive
    }

    fun hasSelection(): Boolean {
        val currentState = currentState ?: return false
        if (!isReady()) {
            return false
        }
        return currentState.bottomSheet !is GtfsState.BottomSheetState.None
    }

    /**
     * Unlike the other actions this is not gated by isReady; it only needs a published state.
     */
    fun clearSelection() {
        val currentState = currentState ?: return
        val updated = clearCurrentSelection(currentState)
        publishState(updated)
    }

    /**
     * Example: a stack of [RouterListing, RouterDetails] pops to RouterListing, which is shown. A
     * stack of [RouterDetails] becomes empty, so None is pushed and shown, keeping the stack
     * non-empty.
     */
    fun navigateBack() {
        if (!isReady()) {
            return
        }

        popSelection()
        val selection = peekOrNull(selectionStack) ?: GtfsState.BottomSheetState.None
        if (selectionStack.isEmpty()) {
            selectionStack.push(selection)
        }

        val currentState = currentState ?: return
        val updatedState = mergeSelection(currentState, selection)
        publishState(updatedState)
    }

    fun onRouteClick(routeId: String) {
        if (!isReady()) {
            return
        }
        val currentState = currentState ?: return
        // Returns while routes are still Loading, since getOrNull yields nothing then.
        val routers = currentState.routes.getOrNull() ?: return
        val router = routers.firstOrNull { it.id == routeId } ?: return
        val selection = GtfsState.BottomSheetState.RouterDetails(selectedRouter = router)
        // Removes earlier route or stop details, so a stack of [RouterListing, StopDetails]
        // becomes [RouterListing, RouterDetails] and back still reaches the listing.
        val pushedSelection = pushSelection(selection) { it is GtfsState.BottomSheetState.RouterDetails || it is GtfsState.BottomSheetState.StopDetails }
        val updatedState = currentState.copy(
            bottomSheet = pushedSelection,
            overlay = currentState.overlay?.copy(
                selectedRouteId = routeId,
                selectedStopId = null,
                highlightedRouteIds = listOf(routeId)
            )
        )
        publishState(updatedState)
        // Tracking runs only after the state is published and is skipped when no park code is set.
        val parkCode = parkCode ?: return
        gtfsTracking.onRouteSelected(parkCode, router.title, router.id)
    }

    /**
     * Builds the route listing with no season filter; before the builder exists, a listing with no
     * types and every known route is used instead.
     */
    fun showSeasons() {
        if (!isReady()) {
            return
        }
        val currentState = currentState ?: return
        val routers = currentState.routes.getOrNull() ?: emptyList()
        val selection = overlayBuilder?.buildRouterListing(routers, null) { onSeasonSelect(it) }
            ?: GtfsState.BottomSheetState.RouterListing(emptyList(), routers)
        val pushedSelection = pushSelection(selection) { it is GtfsState.BottomSheetState.RouterListing }
        val updatedState = currentState.copy(bottomSheet = pushedSelection)
        publishState(updatedState)
        gtfsTracking.onRoutesShown()
    }

    /**
     * Acts only while a route listing is the shown sheet; the rebuilt listing replaces the old one
     * on the stack instead of adding a step.
     */
    fun onSeasonSelect(type: String?) {
        if (!isReady()) {
            return
        }
        val currentState = currentState ?: return
        val currentSelection = currentState.bottomSheet as? GtfsState.BottomSheetState.RouterListing ?: return
        val routers = currentState.routes.getOrNull() ?: emptyList()
        val selection = overlayBuilder?.buildRouterListing(routers, type) { onSeasonSelect(it) } ?: currentSelection
        val pushedSelection = pushSelection(selection) { it is GtfsState.BottomSheetState.RouterListing }
        val updatedState = currentState.copy(bottomSheet = pushedSelection)
        publishState(updatedState)
    }

    /**
     * Ignored unless details for this same route are shown and the chosen direction is not already
     * selected, which stops a repeated tap from rebuilding the stop list.
     */
    fun onDirectionSelect(routeId: String, directionId: String) {
        if (!isReady()) {
            return
        }
        val currentState = currentState ?: return
        val currentSelection = currentState.bottomSheet as? GtfsState.BottomSheetState.RouterDetails ?: return
        if (currentSelection.selectedRouter.id != routeId) {
            return
        }
        val router = currentState.routes.getOrNull()?.firstOrNull { it.id == routeId } ?: return
        // The selected flag is read from the displayed router, while the direction list below is
        // rebuilt from the router in the current routes.
        val direction = currentSelection.selectedRouter.details.types.firstOrNull { it.id == directionId }
        if (direction != null && direction.selected) {
            return
        }

        // Exactly the chosen direction is marked selected, and each type's callback re-enters this
        // method with its own id.
        val directions = router.details.types.map { item ->
            GtfsState.Router.Details.Type(
                item.id,
                item.title,
                item.id == directionId
            ) {
                onDirectionSelect(routeId, item.id)
            }
        }
        // Falls back to an empty stop list while the builder is not loaded.
        val stops = overlayBuilder?.buildStopList(routeId, directionId) { onStopClick(it) } ?: emptyList()
        val updatedRouter = currentSelection.selectedRouter.copy(
            details = GtfsState.Router.Details(directions, stops)
        )
        val selection = GtfsState.BottomSheetState.RouterDetails(selectedRouter = updatedRouter)
        // Only earlier RouterDetails are removed, so the new details take the old ones' place and
        // any StopDetails below them stay reachable.
        val pushedSelection = pushSelection(selection) { it is GtfsState.BottomSheetState.RouterDetails }
        val updatedState = currentState.copy(
            bottomSheet = pushedSelection
        )
        publishState(updatedState)
    }

    /**
     * Highlights every route the builder reports for this stop and clears the route selection;
     * returns without change if the stop is not in the current stops or the builder yields no
     * details.
     */
    fun onStopClick(stopId: String) {
        if (!isReady()) {
            return
        }
        val currentState = currentState ?: return
        val stop = currentState.stops.getOrNull()?.firstOrNull { it.id == stopId } ?: return
        val sharedRouteIds = overlayBuilder?.createSharedRouteIds(stopId) ?: emptyList()
        val builder = overlayBuilder ?: return
        val selection = builder.buildStopDetails(stop, null) { onDepartureDestinationSelect(it) } ?: return
        val pushedSelection = pushSelection(selection) { it is GtfsState.BottomSheetState.StopDetails }
        val updatedState = currentState.copy(
            bottomSheet = pushedSelection,
            overlay = currentState.overlay?.copy(
                selectedRouteId = null,
                selectedStopId = stopId,
                highlightedRouteIds = sharedRouteIds
            )
        )
        publishState(updatedState)
        val parkCode = parkCode ?: return
        gtfsTracking.onStopSelected(parkCode, stop.title, stop.id)
    }

    /**
     * Acts only while stop details are shown; it rebuilds the departures from allDeparturesToday
     * for the chosen destination and replaces only the published sheet, without pushing onto the
     * stack.
     */
    fun onDepartureDestinationSelect(routeId: String?) {
        if (!isReady()) {
            return
        }
        val currentState = currentState ?: return
        val currentSelection = currentState.bottomSheet as? GtfsState.BottomSheetState.StopDetails ?: return
        val builder = overlayBuilder ?: return
        val details = builder.buildDepartureDetails(currentSelection.allDeparturesToday, routeId) { onDepartureDestinationSelect(it) } ?: return
        val updatedState = currentState.copy(
            bottomSheet = currentSelection.copy(allDepartures = details)
        )
        publishState(updatedState)
    }

    /**
     * Cancels only the realtime fetch; the park load keeps running.
     */
    fun pauseRealtime() {
        stopRealtime()
    }

    /**
     * Returns before a park is started or while a preview session is inactive; loadRealtime checks
     * readiness again.
     */
    fun startRealtime() {
        if (!started) {
            return
        }
        if (previewMode && !sessionActive) {
            return
        }
        loadRealtime()
        gtfsTracking.onMapShown()
    }

    /**
     * While a park is started, any second open call is ignored, even for a different park code,
     * until reset runs.
     */
    private fun startPark(parkCode: String, previewMode: Boolean) {
        if (this.started) {
            return
        }
        this.parkCode = parkCode
        this.previewMode = previewMode
        this.started = true
        this.sessionActive = !previewMode

        // Observers see a loading state at once, before any data arrives.
        publishState(initialState(parkCode))

        gtfsTracking.trackParkSelected(parkCode)

        loadParkContainer()
    }

    /**
     * Only Full containers pass; the builder and park name are set on the main thread before
     * createState runs. A missing gtfs throws, which ends the subscription through the empty error
     * handler and leaves the loading state published.
     */
    private fun loadParkContainer() {
        val parkCode = parkCode ?: return
        val disposable = parkContainerStore.getParkContainer(parkCode)
            .filter { it is ParkContainer.Available.Full }
            .map { it as ParkContainer.Available.Full }
            .observeOn(AndroidSchedulers.mainThread())
            .map { parkContainer ->
                val gtfs = parkContainer.gtfs ?: throw IllegalStateException(
                    "GTFS data is missing for parkCode=$parkCode"
                )
                // Created here so later actions and realtime updates can reuse it without
                // reloading the park.
                val builder = gtfsMapper.OverlayBuilder(gtfs)
                setOverlayBuilder(builder)
                setParkName(parkContainer.park.fullName.orEmpty())
                // Uses any realtimeState that arrived before the park data, so an earlier realtime
                // result is not lost.
                builder.createState(
                    parkCode = parkCode,
                    parkName = parkName.orEmpty(),
                    onRouteSelected = { onRouteClick(it) },
                    onStopSelected = { onStopClick(it) },
                    onDirectionSelected = { routeId, directionId -> onDirectionSelect(routeId, directionId) },
                    realtimeState = realtimeState
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onStateLoaded(it) },
                { }
            )
        parkDisposables.add(disposable)
    }

    private fun loadRealtime() {
        val parkCode = parkCode
        if (parkCode == null || !isReady()) {
            return
        }
        // Cancels any previous fetch, so at most one realtime subscription is held; errors are
        // swallowed and leave the last state in place.
        realtimeDisposables.clear()
        val disposable = gtfsRealtimeRepository.get(parkCode, realtimeState)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onRealtimeLoaded(it) },
                { _ -> }
            )
        realtimeDisposables.add(disposable)
    }

    private fun stopRealtime() {
        realtimeDisposables.clear()
    }

    private fun onStateLoaded(state: GtfsState) {
        applyState(state)
    }

    private fun onRealtimeLoaded(updated: RealtimeState) {
        onRealtimeState(updated)
    }

    /**
     * Stores the result before checking for the builder, so a realtime result that arrives before
     * the park data is still used by the park load.
     */
    private fun onRealtimeState(updated: RealtimeState) {
        realtimeState = updated

        val builder = overlayBuilder ?: return
        val parkCode = parkCode ?: return

        val updatedState = builder.createState(
            parkCode = parkCode,
            parkName = parkName.orEmpty(),
            onRouteSelected = { onRouteClick(it) },
            onStopSelected = { onStopClick(it) },
            onDirectionSelected = { routeId, directionId -> onDirectionSelect(routeId, directionId) },
            realtimeState = realtimeState
        )

        applyState(updatedState)
    }

    private fun setOverlayBuilder(builder: GtfsOverlayMapper.OverlayBuilder) {
        overlayBuilder = builder
    }

    private fun setParkName(name: String) {
        parkName = name
    }

    /**
     * The alert survives when one was already shown or the session tracker allows it; an Alert
     * sheet whose alert was dropped becomes None. The first loaded state is published through
     * refreshPendingState with a fresh stack, and later ones keep the user's selection.
     */
    private fun applyState(state: GtfsState) {
        // An alert is only kept once it was shown before or the session tracker allows it
        val alert = state.alert?.takeIf {
            currentState?.alert != null || gtfsSessionTracker.shouldShowAlert(state.parkCode)
        }
        val detailItem = when (val sheet = state.bottomSheet) {
            is GtfsState.BottomSheetState.Alert -> alert ?: GtfsState.BottomSheetState.None
            else -> sheet
        }
        val updatedState = state.copy(
            bottomSheet = detailItem,
            alert = alert
        )
        val cleanedState = withEmptyRoutes(updatedState)
        pendingState = cleanedState

        if (!initialized) {
            initialized = true
            refreshPendingState()
            return
        }

        if (currentState == null) {
            publishState(cleanedState)
            return
        }

        // A dropped alert is also removed from the history, so navigating back cannot return to
        // it.
        if (alert == null) {
            selectionStack.removeIf { it is GtfsState.BottomSheetState.Alert }
        }
        val currentSelection = peekOrNull(selectionStack) ?: GtfsState.BottomSheetState.None
        // The top selection is rebuilt from the new data, replaces the old top, and the overlay
        // ids are derived from it by mergeSelection.
        val refreshedSelection = refreshSelection(currentSelection, updatedState)
        replaceTopSelection(refreshedSelection)
        publishState(mergeSelection(updatedState, refreshedSelection))
    }

    // Rebuilds the given selection from the freshly loaded routes and stops
    private fun refreshSelection(
        selection: GtfsState.BottomSheetState,
        state: GtfsState
    ): GtfsState.BottomSheetState {
        val routers = state.routes.getOrNull() ?: emptyList()
        val stops = state.stops.getOrNull() ?: emptyList()
        // A selected season other than "all" is kept; a selected type with id "all" yields null,
        // the same as no season. Missing builder output falls back to the old selection.
        when (selection) {
            is GtfsState.BottomSheetState.RouterListing -> {
                val seasonId = selection.types.firstOrNull { it.selected && it.id != "all" }?.id
                return overlayBuilder?.buildRouterListing(routers, seasonId) { onSeasonSelect(it) } ?: selection
            }
            is GtfsState.BottomSheetState.RouterDetails -> {
                // A route that no longer exists clears the sheet; if its selected direction is
                // gone, plain route details from the new data are shown.
                val router = routers.firstOrNull { it.id == selection.selectedRouter.id }
                    ?: return GtfsState.BottomSheetState.None
                val directionId = selection.selectedRouter.details.types.firstOrNull { it.selected }?.id
                    ?.takeIf { id -> router.details.types.any { it.id == id } }
                    ?: return GtfsState.BottomSheetState.RouterDetails(selectedRouter = router)
                val directions = router.details.types.map { item ->
                    GtfsState.Router.Details.Type(
                        item.id,
                        item.title,
                        item.id == directionId
                    ) {
                        onDirectionSelect(router.id, item.id)
                    }
                }
                val routeStops = overlayBuilder?.buildStopList(router.id, directionId) { onStopClick(it) } ?: emptyList()
                val updatedRouter = router.copy(
                    details = GtfsState.Router.Details(directions, routeStops)
                )
                return GtfsState.BottomSheetState.RouterDetails(selectedRouter = updatedRouter)
            }
            is GtfsState.BottomSheetState.StopDetails -> {
                // A stop that disappeared clears the sheet; otherwise its selected destination
                // other than "all" is reapplied.
                val stop = stops.firstOrNull { it.id == selection.selectedStop.id }
                    ?: return GtfsState.BottomSheetState.None
                val destinationId = selection.allDepartures.types.firstOrNull { it.selected && it.id != "all" }?.id
                return overlayBuilder?.buildStopDetails(stop, destinationId) { onDepartureDestinationSelect(it) }
                    ?: selection
            }
            else -> return selection
        }
    }

    /**
     * Clears the whole history, so navigating back afterwards stays on None.
     */
    private fun clearCurrentSelection(state: GtfsState): GtfsState {
        val selection = GtfsState.BottomSheetState.None
        resetSelections(selection)
        return mergeSelection(state, selection)
    }

    /**
     * Overlay ids follow the selection: route details select and highlight that route, stop
     * details select the stop and highlight its shared routes, and anything else clears both. A
     * null overlay stays null.
     */
    private fun mergeSelection(
        current: GtfsState,
        selection: GtfsState.BottomSheetState
    ): GtfsState {
        val overlaySelection = when (selection) {
            is GtfsState.BottomSheetState.RouterDetails -> OverlaySelection(
                selectedRouteId = selection.selectedRouter.id,
                selectedStopId = null,
                highlightedRouteIds = listOf(selection.selectedRouter.id)
            )
            is GtfsState.BottomSheetState.StopDetails -> OverlaySelection(
                selectedRouteId = null,
                selectedStopId = selection.selectedStop.id,
                highlightedRouteIds = overlayBuilder?.createSharedRouteIds(selection.selectedStop.id) ?: emptyList()
            )
            else -> OverlaySelection(
                selectedRouteId = null,
                selectedStopId = null,
                highlightedRouteIds = emptyList()
            )
        }
        val overlay = current.overlay
        return current.copy(
            bottomSheet = selection,
            overlay = overlay?.copy(
                selectedRouteId = overlaySelection.selectedRouteId,
                selectedStopId = overlaySelection.selectedStopId,
                highlightedRouteIds = overlaySelection.highlightedRouteIds
            )
        )
    }

    /**
     * currentState keeps the untransformed value, while observers get the transformed one.
     */
    private fun publishState(state: GtfsState) {
        currentState = state
        stateLiveData.value = transformState(state)
    }

    /**
     * Example: [RouterListing, RouterDetails(A)] with a StopDetails push and a StopDetails filter
     * becomes [RouterListing, RouterDetails(A), StopDetails], so back returns to route A.
     */
    private fun pushSelection(
        selection: GtfsState.BottomSheetState,
        filter: (GtfsState.BottomSheetState) -> Boolean
    ): GtfsState.BottomSheetState {
        selectionStack.removeIf { filter(it) }
        selectionStack.push(selection)
        return selection
    }

    /**
     * Used on data refresh so the rebuilt selection replaces the old top instead of adding a step.
     */
    private fun replaceTopSelection(selection: GtfsState.BottomSheetState) {
        if (selectionStack.isEmpty()) {
            selectionStack.push(selection)
            return
        }
        selectionStack.pop()
        selectionStack.push(selection)
    }

    private fun popSelection() {
        if (selectionStack.isNotEmpty()) {
            selectionStack.pop()
        }
    }

    /**
     * Guards Stack.peek, which throws on an empty stack.
     */
    private fun peekOrNull(stack: Stack<GtfsState.BottomSheetState>): GtfsState.BottomSheetState? {
        return if (stack.isEmpty()) {
            null
        } else {
            stack.peek()
        }
    }

    /**
     * Leaves exactly one entry, so a following navigateBack pops it and pushes None.
     */
    private fun resetSelections(selection: GtfsState.BottomSheetState) {
        selectionStack.clear()
        selectionStack.push(selection)
    }

    // While the overlay is hidden in preview mode, nothing is shown as selected
    private fun transformState(state: GtfsState): GtfsState {
        if (previewMode && !sessionActive) {
            return state.copy(bottomSheet = GtfsState.BottomSheetState.None, overlay = null)
        }
        return state
    }

    /**
     * Clears selection ids and highlights on the overlay; other overlay fields are kept.
     */
    private fun withEmptyRoutes(state: GtfsState): GtfsState {
        return state.copy(
            overlay = state.overlay?.copy(
                selectedRouteId = null,
                selectedStopId = null,
                highlightedRouteIds = emptyList()
            )
        )
    }

    /**
     * Live mode shows the loaded sheet, while preview mode shows only an Alert sheet and otherwise
     * None; the stack restarts with that single entry.
     */
    private fun refreshPendingState() {
        val pendingState = pendingState ?: return
        val selection = when {
            !previewMode -> pendingState.bottomSheet
            pendingState.bottomSheet is GtfsState.BottomSheetState.Alert -> pendingState.bottomSheet
            else -> GtfsState.BottomSheetState.None
        }
        resetSelections(selection)
        publishState(withEmptyRoutes(pendingState.copy(bottomSheet = selection)))
    }

    /**
     * Routes and stops start as Loading, so actions that need them return early until data
     * arrives.
     */
    private fun initialState(parkCode: String): GtfsState {
        return GtfsState(
            parkCode,
            null,
            Loading(),
            Loading(),
            GtfsState.BottomSheetState.None,
            null,
            null,
            null
        )
    }

    /**
     * Holds the three overlay fields mergeSelection derives before copying them into the overlay.
     */
    private data class OverlaySelection(
        val selectedRouteId: String?,
        val selectedStopId: String?,
        val highlightedRouteIds: List<String>
    )
}
