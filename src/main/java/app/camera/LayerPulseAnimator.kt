/*
 * Pulses the icon size of one symbol layer between 1.0 and 1.35 using 300 ms animations. expand
 * and contract flip the expanded flag and start a new animation from the current animated value,
 * so a reversal midway continues from where the previous animation stood instead of jumping. Each
 * animation frame fetches the map style and writes the size to the layer. onDestroy cancels any
 * running animation.
 */
package app.camera

import android.animation.ValueAnimator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.getLayer

class LayerPulseAnimator constructor(
    private val mapboxMap: MapboxMap,
    private val selectedLayerId: String
) : DefaultLifecycleObserver {

    private var animator: ValueAnimator? = null
    /**
     * Guards expand and contract so that repeated calls in the same direction are ignored.
     */
    private var expanded = false

    private fun animateScale(from: Double, to: Double) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(from.toFloat(), to.toFloat()).apply {
            duration = 300L
            addUpdateListener { va ->
                mapboxMap.getStyle { style ->
                    applyRadiusToStyle(
                        (va.animatedValue as Float).toDouble(),
                        style
                    )
                }
            }
        }.also { it.start() }
    }
    private fun applyRadiusToStyle(radius: Double, style: Style) {
        // Other layer types are only logged. A missing layer also reaches the else branch, because
        // null is not a SymbolLayer.
        style.getLayer(selectedLayerId).let { layer ->
            if (layer is SymbolLayer) {
                layer.iconSize(radius)
            } else {
                MapboxLogger.logW("Mbgl-LayerUtils", "Given layerId = $selectedLayerId is not requested type in Layer")
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    fun cancelAnimation() {
        animator?.cancel()
        animator = null
    }
    fun contract() {
        if (!expanded) return
        expanded = false
        // Example: contracting at 1.2 during an expansion animates from 1.2 to 1.0. With no
        // animator, it starts from 1.35.
        animateScale((animator?.animatedValue as? Float)?.toDouble() ?: LAYER_PULSE_SCALE.toDouble(), 1.0)
    }
    fun expand() {
        if (expanded) return
        expanded = true
        animateScale((animator?.animatedValue as? Float)?.toDouble() ?: 1.0, LAYER_PULSE_SCALE.toDouble())
    }
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }
    override fun onDestroy(owner: LifecycleOwner) {
        cancelAnimation()
    }
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }


    companion object {
        private const val LAYER_PULSE_SCALE = 1.35
    }
}
