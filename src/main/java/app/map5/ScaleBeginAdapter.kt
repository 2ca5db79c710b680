package app.map5

import k9.p_2
import gestures.k_2

/**
 * Gesture listener that invokes [onScaleBegin] from [b]; the other callbacks do nothing.
 */
internal class ScaleBeginAdapter(private val onScaleBegin: () -> Unit) : k_2 {
    override fun a(detector: p_2) { /* no-op */ }

    /**
     * Each call to b runs onScaleBegin, ignoring the detector.
     */
    override fun b(detector: p_2) {
        onScaleBegin()
    }

    override fun c(detector: p_2) { /* no-op */ }
}
