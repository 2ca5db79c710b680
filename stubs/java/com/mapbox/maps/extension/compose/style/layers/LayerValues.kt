// Stand-in for the Mapbox Maps compose layer values (com.mapbox.maps.extension.compose.style.layers, Mapbox Maps
// SDK, not served here): each keeps the expression or image id it is given.
package com.mapbox.maps.extension.compose.style.layers

import com.mapbox.maps.extension.style.expressions.generated.Expression

data class Filter(val expression: Expression)

data class FormattedValue(val expression: Expression)

data class ImageValue private constructor(val value: Any) {
    constructor(expression: Expression) : this(expression as Any)
    constructor(imageId: String) : this(imageId as Any)
}
