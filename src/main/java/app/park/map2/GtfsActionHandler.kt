/*
 * Bridges a GTFS overlay presenter and the app store: presenter state changes are observed and
 * dispatched to the store as Update actions, and map actions that call for resetting GTFS mode
 * clear the selection and turn off realtime. loadPark must run first, since it opens the park,
 * registers the observer and subscribes to the store; clear undoes those registrations and resets
 * the presenter. Most presenter commands are skipped unless the presenter reports ready.
 */
package app.park.map2

import androidx.lifecycle.Observer
import app.dalvobex.DalvoBexState
import app.transit.GtfsState
import gtfs.overlay.GtfsOverlayPresenter

internal class GtfsActionHandler(
    private val gtfsFeatureController: GtfsOverlayPresenter,
    private val store: AppStore,
) : ActionHandler, StateListener {

    override fun onAction(action: MapAction) {
        // Only actions whose policy resets GtfsMode disable the overlay; other actions leave it
        // unchanged.
        if (action.policyFor().shouldReset(MapMode.GtfsMode)) {
            disableGtfs()
        }
    }

    override fun clear() {
        store.removeListener(this)
        gtfsFeatureController.state.removeObserver(gtfsObserver)
        gtfsFeatureController.reset()
    }

    private fun disableGtfs() {
        if (!gtfsFeatureController.isReady()) return
        gtfsFeatureController.clearSelection()
        gtfsFeatureController.setRealtimeEnabled(false)
    }

    private fun dispatchGtfsState(gtfsState: GtfsState) {
        store.dispatch(
            Update(
                state = gtfsState,
                enabled = gtfsFeatureController.isReady()
            )
        )
    }

    private val gtfsObserver: Observer<GtfsState> = Observer { gtfsState ->
        dispatchGtfsState(gtfsState)
    }

    fun loadPark(parkCode: String) {
        gtfsFeatureController.openPreviewPark(parkCode)
        gtfsFeatureController.state.observeForever(gtfsObserver)
        store.addListener(this)
    }

    private fun isGtfsPlaceActive(gtfs: DalvoBexState.Gtfs): Boolean {
        val state = gtfs.state ?: return false
        // A GTFS place counts as active only when a bottom sheet exists, the feature is enabled,
        // and the sheet is not None.
        return state.bottomSheet != null &&
                gtfs.enabled &&
                state.bottomSheet !is GtfsState.BottomSheetState.None
    }

    /**
     * Navigates back within the GTFS overlay; returns whether it was handled.
     */
    fun activateGtfsPlace(): Boolean {
        if (!gtfsFeatureController.isReady()) return false
        val gtfs = store.state?.gtfs ?: return false
        if (!isGtfsPlaceActive(gtfs)) return false
        gtfsFeatureController.navigateBack()
        // After going back, an empty selection means the overlay is disabled, so realtime stops
        // too.
        if (!gtfsFeatureController.hasSelection()) {
            disableGtfs()
        }
        return true
    }

    fun refreshGtfs() {
        gtfsFeatureController.pauseRealtime()
    }

    fun resetGtfsData() {
        if (!gtfsFeatureController.isReady()) return
        gtfsFeatureController.startRealtime()
    }

    fun startGtfsFeature() {
        // Starting does nothing when the presenter is already ready or the store has no map state
        // yet.
        if (gtfsFeatureController.isReady()) return
        val mapState = store.state?.mapState ?: return
        store.dispatch(
            ApplyMapState(mapState = mapState)
        )
        gtfsFeatureController.setRealtimeEnabled(true)
        gtfsFeatureController.clearSelection()
        gtfsFeatureController.showSeasons()
    }
}
