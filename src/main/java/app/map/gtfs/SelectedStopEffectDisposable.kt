/*
 * Undoes the selected stop pulse setup when its map effect is disposed.
 */
package app.map.gtfs

import app.camera.LayerPulseAnimator
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.DisposableEffectResult

class SelectedStopEffectDisposable(
    private val streamInfo: LayerPulseAnimator?,
    private val pulseState: LifecycleOwner
) : DisposableEffectResult {
    override fun dispose() {
        // With a null pulse, there is nothing to unregister or cancel.
        streamInfo?.let(pulseState.lifecycle::removeObserver)
        streamInfo?.cancelAnimation()
    }
}
