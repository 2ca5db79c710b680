/*
 * Detaches the stop annotator when the stops effect leaves composition.
 */
package app.map.gtfs

import app.map.stops.MapStopAnnotator
import androidx.compose.runtime.DisposableEffectResult

class StopSourceDisposable(private val context: MapStopAnnotator) : DisposableEffectResult {
    override fun dispose() {
        context.detach()
    }
}
