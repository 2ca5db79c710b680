// Stand-in for the Mapbox style SymbolLayer (com.mapbox.maps.extension.style.layers.generated, Mapbox Maps SDK,
// not served here): keeps the properties set on it.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

/**
 * Only setters exist here, while the SDK's SymbolLayer also reads each property back, for example
 * iconSize as Double?.
 */
class SymbolLayer(layerId: String, val sourceId: String) : Layer(layerId) {
    override fun getType(): String = "symbol"

    fun iconSize(iconSize: Double): SymbolLayer = apply { properties["icon-size"] = iconSize }

    fun iconOpacity(iconOpacity: Double): SymbolLayer = apply { properties["icon-opacity"] = iconOpacity }

    fun iconAllowOverlap(iconAllowOverlap: Boolean): SymbolLayer = apply { properties["icon-allow-overlap"] = iconAllowOverlap }

    fun iconIgnorePlacement(iconIgnorePlacement: Boolean): SymbolLayer = apply { properties["icon-ignore-placement"] = iconIgnorePlacement }

    fun textAllowOverlap(textAllowOverlap: Boolean): SymbolLayer = apply { properties["text-allow-overlap"] = textAllowOverlap }

    fun visibility(visibility: Visibility): SymbolLayer = apply { properties["visibility"] = visibility }
}
