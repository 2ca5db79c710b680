// Stand-in for the Mapbox Maps compose layer enum values (com.mapbox.maps.extension.compose.style.layers.generated,
// Mapbox Maps SDK, not served here): each wraps the style value it names.
package com.mapbox.maps.extension.compose.style.layers.generated

import com.mapbox.bindgen.Value

data class IconAnchorValue(val value: Value) {
    companion object {
        @JvmField val CENTER = IconAnchorValue(Value("center"))
        @JvmField val TOP = IconAnchorValue(Value("top"))
        @JvmField val BOTTOM = IconAnchorValue(Value("bottom"))
        @JvmField val DEFAULT = IconAnchorValue(Value.nullValue())
    }
}

data class IconPitchAlignmentValue(val value: Value) {
    companion object {
        @JvmField val MAP = IconPitchAlignmentValue(Value("map"))
        @JvmField val VIEWPORT = IconPitchAlignmentValue(Value("viewport"))
    }
}

data class IconRotationAlignmentValue(val value: Value) {
    companion object {
        @JvmField val MAP = IconRotationAlignmentValue(Value("map"))
        @JvmField val VIEWPORT = IconRotationAlignmentValue(Value("viewport"))
    }
}

/**
 * Only ROUND is defined, while the SDK's LineCapValue also offers BUTT and SQUARE.
 */
data class LineCapValue(val value: Value) {
    companion object {
        @JvmField val ROUND = LineCapValue(Value("round"))
    }
}

/**
 * Only ROUND is defined, while the SDK's LineJoinValue also offers BEVEL and MITER.
 */
data class LineJoinValue(val value: Value) {
    companion object {
        @JvmField val ROUND = LineJoinValue(Value("round"))
    }
}

data class SymbolZOrderValue(val value: Value) {
    companion object {
        @JvmField val AUTO = SymbolZOrderValue(Value("auto"))
        @JvmField val SOURCE = SymbolZOrderValue(Value("source"))
    }
}

data class TextAnchorValue(val value: Value) {
    companion object {
        @JvmField val CENTER = TextAnchorValue(Value("center"))
        @JvmField val TOP = TextAnchorValue(Value("top"))
        @JvmField val BOTTOM = TextAnchorValue(Value("bottom"))
    }
}

data class TextJustifyValue(val value: Value) {
    companion object {
        @JvmField val CENTER = TextJustifyValue(Value("center"))
        @JvmField val LEFT = TextJustifyValue(Value("left"))
    }
}
