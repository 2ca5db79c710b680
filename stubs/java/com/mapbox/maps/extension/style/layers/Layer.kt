// Stand-in for the Mapbox style Layer and its extensions (com.mapbox.maps.extension.style.layers, Mapbox Maps SDK,
// not served here): a layer keeps its id and the properties set on it; addLayerAbove/addLayerBelow keep the layers in order.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.MapboxStyleException
import com.mapbox.maps.MapboxStyleManager

abstract class Layer(val layerId: String) {
    internal val properties = LinkedHashMap<String, Any?>()

    abstract fun getType(): String
}

fun MapboxStyleManager.getLayer(layerId: String): Layer? = layers[layerId]

/** The layer [layerId] when it is of type [T], else null (the SDK logs "is not requested type in Layer"). */
inline fun <reified T : Layer> MapboxStyleManager.getLayerAs(layerId: String): T? = getLayer(layerId) as? T

/** Adds [layer] just above the layer [above] (on top when null); an unknown [above] fails as in the SDK. */
fun MapboxStyleManager.addLayerAbove(layer: Layer, above: String?) = insertLayer(layer, above, 1)

/** Adds [layer] just below the layer [below] (on top when null); an unknown [below] fails as in the SDK. */
fun MapboxStyleManager.addLayerBelow(layer: Layer, below: String?) = insertLayer(layer, below, 0)

// The style's layers are kept bottom to top; the new layer goes at the anchor's index plus [offset].
private fun MapboxStyleManager.insertLayer(layer: Layer, anchor: String?, offset: Int) {
    val order = layers.values.toMutableList()
    val at = if (anchor == null) order.size else order.indexOfFirst { it.layerId == anchor }
    if (at < 0) throw MapboxStyleException("Add layer failed: Could not find layer $anchor")
    order.add(if (anchor == null) at else at + offset, layer)
    layers.clear()
    order.forEach { layers[it.layerId] = it }
}
