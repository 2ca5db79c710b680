/*
 * Calls removeAll on the vehicle controller once the vehicle effect is disposed.
 */
package app.map.gtfs

import app.map.vehicle.VehicleAnnotationController
import androidx.compose.runtime.DisposableEffectResult

class VehicleSourceDisposable(private val context: VehicleAnnotationController) : DisposableEffectResult {
    override fun dispose() {
        context.removeAll()
    }
}
