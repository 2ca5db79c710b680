package app.style

import com.mapbox.bindgen.Value
import com.mapbox.maps.MapboxStyleManager

/**
 * Removes the snow effect from the style.
 */
fun MapboxStyleManager.clearSnow() {
    // Passing a null value unsets the snow property, so no snow is drawn.
    setStyleSnow(Value.nullValue())
}
