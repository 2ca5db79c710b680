/*
 * Acts as the disposal result for the map effect. It cancels the camera subscription, then cancels
 * and clears the shared controller.
 */
package app.brochure2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.mapbox.common.Cancelable

class CameraSubscription(
    private val cancelable: Cancelable,
    private val state: MutableState<ZenveVioController?>,
) : DisposableEffectResult {
    override fun dispose() {
        cancelable.cancel()

        state.controller?.cancel()
        state.controller = null
    }
}
