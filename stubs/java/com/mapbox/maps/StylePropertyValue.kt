// Stand-in for com.mapbox.maps.StylePropertyValue / StylePropertyValueKind (Mapbox Maps SDK, not served here).
package com.mapbox.maps

import com.mapbox.bindgen.Value

data class StylePropertyValue(val value: Value, val kind: StylePropertyValueKind)

enum class StylePropertyValueKind { UNDEFINED, CONSTANT, EXPRESSION, TRANSITION }
