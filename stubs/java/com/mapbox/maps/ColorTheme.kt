// Stand-in for com.mapbox.maps.ColorTheme (Mapbox Maps SDK, not served here): keeps the property value it is made from.
package com.mapbox.maps

class ColorTheme private constructor(val stylePropertyValue: StylePropertyValue) {
    companion object {
        @JvmStatic
        fun valueOf(value: StylePropertyValue): ColorTheme = ColorTheme(value)
    }
}
