package app.map5

import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.maps.plugin.gestures.OnScaleListener

/**
 * Gesture listener that invokes [onScaleBegin] from [onScaleBegin]; the other callbacks do nothing.
 */
internal class ScaleBeginAdapter(private val onScaleBegin: () -> Unit) : OnScaleListener {
    override fun onScale(detector: StandardScaleGestureDetector) { /* no-op */ }

    /**
     * Each call to onScaleBegin runs onScaleBegin, ignoring the detector.
     */
    override fun onScaleBegin(detector: StandardScaleGestureDetector) {
        onScaleBegin()
    }

    override fun onScaleEnd(detector: StandardScaleGestureDetector) { /* no-op */ }
}
