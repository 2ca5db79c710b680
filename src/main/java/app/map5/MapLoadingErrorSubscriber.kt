/*
 * Keeps at most one map loading error subscription in cancelableState, and only while offline
 * packs are loaded and the map is available offline. Each call cancels the previous subscription
 * first; in the other case the error is also cleared.
 */
package app.map5

import androidx.compose.runtime.MutableState
import com.mapbox.common.Cancelable
import com.mapbox.maps.MapLoadingError
import com.mapbox.maps.MapLoadingErrorType
import com.mapbox.maps.MapView

internal fun subscribeMapLoadingErrors(
    mapView: MapView,
    loadOfflinePacks: Boolean,
    offlineState: MapOfflineViewModel.MapOfflineState,
    errorState: MutableState<MapLoadingError?>,
    cancelableState: MutableState<Cancelable?>,
) {
    if (loadOfflinePacks && offlineState.isMapAvailableOffline) {
        getActiveCancelable(cancelableState)?.cancel()
        setActiveCancelable(cancelableState, null)
        // With no network, the existing error is kept, so an earlier tile error stays shown.
        if (offlineState.isNetworkAvailable) errorState.value = null
        setActiveCancelable(cancelableState, mapView.mapboxMap.subscribeMapLoadingError { error ->
            updateLoadingError(errorState, error)
        })
    } else {
        getActiveCancelable(cancelableState)?.cancel()
        setActiveCancelable(cancelableState, null)
        errorState.value = null
    }
}

private fun updateLoadingError(
    errorState: MutableState<MapLoadingError?>,
    error: MapLoadingError
) {
    val isTileError = error.type == MapLoadingErrorType.TILE
    // Non-tile errors are ignored, and a later tile error never overwrites the first one until
    // errorState is reset.
    if (isTileError && errorState.value == null) errorState.value = error
}
