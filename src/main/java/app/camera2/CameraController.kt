/*
 * Applies map events to an immutable camera state by rebuilding it through its builder, storing
 * it, and calling the subclass's change hook.
 */
package app.camera2

import com.mapbox.maps.ScreenCoordinate

abstract class CameraController : MapEventListener {
    protected abstract var state: CameraState
    protected abstract fun notifyStateChanged()

    override fun onEvent(block: (CameraState.Builder) -> Unit) {
        val builder = state.toBuilder().apply(block)
        state = builder.build()
        notifyStateChanged()
    }

    override fun onTap(coordinate: ScreenCoordinate) {
        // A tap on the current center causes no rebuild and no notification.
        if (state.center != coordinate) {
            state = state.toBuilder().center(coordinate).build()
            notifyStateChanged()
        }
    }
}
