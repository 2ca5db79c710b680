// Stand-in for the Mapbox style Layer and its extensions (com.mapbox.maps.extension.style.layers, Mapbox Maps SDK,
// not served here): a layer keeps its id and the properties set on it.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.MapboxStyleManager

abstract class Layer(val layerId: String) {
    internal val properties = LinkedHashMap<String, Any?>()

    abstract fun getType(): String
}

fun MapboxStyleManager.getLayer(layerId: String): Layer? = layers[layerId]

/** The layer [layerId] when it is of type [T], else null (the SDK logs "is not requested type in Layer"). */
inline fun <reified T : Layer> MapboxStyleManager.getLayerAs(layerId: String): T? = getLayer(layerId) as? T
