/*
 * Reads and writes the stored map layer choice, and shows SATELLITE as DEFAULT whenever
 * ConnectivityMonitor reports Connected.Reduced. getLayer gives a one-off value and
 * getLayerFlowable a live stream that joins the stored value with the connection state. setLayer
 * refuses SATELLITE while the connection is reduced, so the stored choice is never changed to it
 * then.
 */
package gov.fendabex.mobileapp.feature.layer.interaction

import app.network2.ConnectivityMonitor
import app.network2.ConnectivityMonitor.ConnectionState
import app.preferences.Settings
import gov.fendabex.mobileapp.feature.layer.model.LayerType
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

class LayerInteractor(
    private val storage: Settings
) {
    private fun isSatelliteDisabled(connectionState: ConnectionState): Boolean {
        // Only Connected.Reduced disables satellite; every other state returns false.
        return connectionState is ConnectionState.Connected.Reduced
    }

    // Falls back to the default layer while satellite is unavailable.
    private fun normalizeLayer(layerType: LayerType, isSatelliteDisabled: Boolean): LayerType {
        return if (isSatelliteDisabled && layerType == LayerType.SATELLITE) {
            LayerType.DEFAULT
        } else {
            layerType
        }
    }

    fun getLayer(): LayerType {
        // A missing or unknown stored value becomes DEFAULT. The stored value itself is left as it
        // is, so stored SATELLITE reads as DEFAULT while reduced and as SATELLITE again
        // afterwards.
        val layerType = storage.layerType
            ?.let { LayerType.fromString(it) }
            ?: LayerType.DEFAULT

        return normalizeLayer(layerType, isSatelliteDisabled(ConnectivityMonitor.getCurrentState()))
    }

    fun getLayerFlowable(): Flowable<LayerType> {
        val layerTypeFlowable = storage.observeLayerType()
            .map(LayerType::fromString)

        val satelliteDisabledFlowable = ConnectivityMonitor.observeState()
            .map(::isSatelliteDisabled)
            .toFlowable(BackpressureStrategy.LATEST)

        // Nothing is emitted until both sources have emitted once. If SATELLITE is stored and the
        // connection goes to Reduced and then back, the stream emits SATELLITE, DEFAULT,
        // SATELLITE, and distinctUntilChanged drops repeats.
        return Flowable.combineLatest(layerTypeFlowable, satelliteDisabledFlowable, ::normalizeLayer)
            .distinctUntilChanged()
    }

    fun setLayer(layerType: LayerType) {
        if (layerType == LayerType.SATELLITE && isSatelliteDisabled(ConnectivityMonitor.getCurrentState())) {
            // The call is silently ignored and the earlier choice stays stored.
            return
        }

        storage.layerType = layerType.name
    }
}
