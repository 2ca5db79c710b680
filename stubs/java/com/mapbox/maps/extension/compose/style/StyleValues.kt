// Stand-in for the Mapbox Maps compose style values (com.mapbox.maps.extension.compose.style, Mapbox Maps SDK,
// not served here): each keeps the constant or expression it is given.
package com.mapbox.maps.extension.compose.style

import androidx.compose.ui.graphics.Color
import com.mapbox.maps.extension.style.expressions.generated.Expression

data class BooleanValue private constructor(val value: Any) {
    constructor(value: Boolean) : this(value as Any)
    constructor(expression: Expression) : this(expression as Any)
}

data class ColorValue private constructor(val value: Any) {
    constructor(color: Color) : this(color as Any)
    constructor(expression: Expression) : this(expression as Any)
}

data class DoubleListValue private constructor(val value: Any) {
    constructor(vararg values: Double) : this(values.toList() as Any)
    constructor(values: List<Double>) : this(values as Any)
    constructor(expression: Expression) : this(expression as Any)

    companion object {
        // No value set: the layer's default, a solid line for a dash array.
        val INITIAL = DoubleListValue(emptyList<Double>())
    }
}

data class DoubleValue private constructor(val value: Any) {
    constructor(value: Double) : this(value as Any)
    constructor(expression: Expression) : this(expression as Any)
}

data class LongValue private constructor(val value: Any) {
    constructor(value: Long) : this(value as Any)
    constructor(expression: Expression) : this(expression as Any)
}

data class StringListValue private constructor(val value: Any) {
    constructor(vararg values: String) : this(values.toList() as Any)
    constructor(values: List<String>) : this(values as Any)
    constructor(expression: Expression) : this(expression as Any)
}
