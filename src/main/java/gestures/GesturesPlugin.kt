/*
 * Extension helpers look up the gestures plugin registered on a map plugin host under a fixed ID,
 * then add or remove long-press and camera listeners on it. A factory picks a GesturesPluginImpl
 * constructor depending on whether XML attributes were supplied. Orientation checks compare a
 * camera source against ExceptionUtils constants.
 */
package gestures

import android.content.Context
import android.util.AttributeSet
import app.camera2.CameraOrientationSource
import delegates.MapPluginLookup
import delegates.MapPluginsHost
import plugin.ExceptionUtils

fun MapPluginsHost.addOnMapClickListener(onMapClickListener: LongPressListener) {
    gesturesPlugin { onLongPress(onMapClickListener) }
}

fun MapPluginsHost.addGesturesListener(listener: CameraListener) {
    gesturesPlugin { addCameraListener(listener) }
}

internal fun newGesturesPlugin(context: Context, attrs: AttributeSet?, pixelRatio: Float): MapTouchListener =
    if (attrs != null) {
        GesturesPluginImpl(context, attrs, pixelRatio)
    } else {
        GesturesPluginImpl(context, pixelRatio)
    }

/**
 * Throws NullPointerException if nothing is registered under this ID, and ClassCastException if
 * the plugin is not a MapTouchListener.
 */
internal val MapPluginLookup.gesturesPlugin: MapTouchListener
    get() = getPlugin("MAPBOX_GESTURES_PLUGIN_ID")!! as MapTouchListener

fun CameraOrientationSource.isVertical(): Boolean =
    orientation == ExceptionUtils.VERTICAL

fun CameraOrientationSource.isHorizontal(): Boolean =
    orientation == ExceptionUtils.HORIZONTAL

fun MapPluginsHost.removeOnMapClickListener(onMapClickListener: LongPressListener) {
    gesturesPlugin { removeLongPressListener(onMapClickListener) }
}

fun MapPluginsHost.removeGesturesListener(listener: CameraListener) {
    gesturesPlugin { removeCameraListener(listener) }
}
