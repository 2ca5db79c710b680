// Stand-in for com.mapbox.maps.plugin.gestures.generated.GesturesSettings (Mapbox Maps SDK, not served here):
// the gesture switches the app sets.
package com.mapbox.maps.plugin.gestures.generated

/**
 * This holds nine switches, each true by default. The SDK's settings carry more fields, such as
 * the scroll mode and focal point, which are absent here.
 */
data class GesturesSettings(
    val doubleTapToZoomInEnabled: Boolean = true,
    val doubleTouchToZoomOutEnabled: Boolean = true,
    val pinchScrollEnabled: Boolean = true,
    val pinchToZoomEnabled: Boolean = true,
    val pitchEnabled: Boolean = true,
    val quickZoomEnabled: Boolean = true,
    val rotateEnabled: Boolean = true,
    val scrollEnabled: Boolean = true,
    val simultaneousRotateAndPinchToZoomEnabled: Boolean = true
) {
    fun toBuilder(): Builder = Builder().also {
        it.doubleTapToZoomInEnabled = doubleTapToZoomInEnabled
        it.doubleTouchToZoomOutEnabled = doubleTouchToZoomOutEnabled
        it.pinchScrollEnabled = pinchScrollEnabled
        it.pinchToZoomEnabled = pinchToZoomEnabled
        it.pitchEnabled = pitchEnabled
        it.quickZoomEnabled = quickZoomEnabled
        it.rotateEnabled = rotateEnabled
        it.scrollEnabled = scrollEnabled
        it.simultaneousRotateAndPinchToZoomEnabled = simultaneousRotateAndPinchToZoomEnabled
    }

    class Builder {
        var doubleTapToZoomInEnabled: Boolean = true
        var doubleTouchToZoomOutEnabled: Boolean = true
        var pinchScrollEnabled: Boolean = true
        var pinchToZoomEnabled: Boolean = true
        var pitchEnabled: Boolean = true
        var quickZoomEnabled: Boolean = true
        var rotateEnabled: Boolean = true
        var scrollEnabled: Boolean = true
        var simultaneousRotateAndPinchToZoomEnabled: Boolean = true

        fun build(): GesturesSettings = GesturesSettings(
            doubleTapToZoomInEnabled, doubleTouchToZoomOutEnabled, pinchScrollEnabled, pinchToZoomEnabled, pitchEnabled,
            quickZoomEnabled, rotateEnabled, scrollEnabled, simultaneousRotateAndPinchToZoomEnabled
        )
    }
}

/** Builds settings with the block (the SDK's `GesturesSettings { … }`). */
fun GesturesSettings(block: GesturesSettings.Builder.() -> Unit): GesturesSettings =
    GesturesSettings.Builder().apply(block).build()
