/*
 * Builds a Mapbox ColorTheme from a style property value that holds null and is marked UNDEFINED,
 * giving callers an unset color theme.
 */
package theme

import com.mapbox.bindgen.Value
import com.mapbox.maps.ColorTheme
import com.mapbox.maps.StylePropertyValue
import com.mapbox.maps.StylePropertyValueKind

object ThemeUtils {
    @JvmStatic
    fun undefinedColorTheme(): ColorTheme =
        ColorTheme.valueOf(StylePropertyValue(Value.nullValue(), StylePropertyValueKind.UNDEFINED))
}
