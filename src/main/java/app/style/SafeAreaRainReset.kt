package app.style

import com.mapbox.bindgen.Value
import com.mapbox.maps.MapboxStyleManager

/**
 * Removes the rain effect from the style.
 */
fun MapboxStyleManager.clearRain() {
    // Passing a null value unsets the rain property, so no rain is drawn.
    setStyleRain(Value.nullValue())
}
