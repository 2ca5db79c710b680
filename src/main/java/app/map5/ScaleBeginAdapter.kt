package app.map5

import com.mapbox.android.gestures.StandardScaleGestureDetector as p_2
import com.mapbox.maps.plugin.gestures.OnScaleListener as k_2

/**
 * Gesture listener that invokes [onScaleBegin] from [onScaleBegin]; the other callbacks do nothing.
 */
internal class ScaleBeginAdapter(private val onScaleBegin: () -> Unit) : k_2 {
    override fun onScale(detector: p_2) { /* no-op */ }

    /**
     * Each call to onScaleBegin runs onScaleBegin, ignoring the detector.
     */
    override fun onScaleBegin(detector: p_2) {
        onScaleBegin()
    }

    override fun onScaleEnd(detector: p_2) { /* no-op */ }
}
