// Stand-in for the Mapbox style RasterLayer and its DSL (com.mapbox.maps.extension.style.layers.generated, Mapbox
// Maps SDK, not served here): keeps its source and the properties set on it.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.layers.Layer

class RasterLayer(layerId: String, val sourceId: String) : Layer(layerId) {
    override fun getType(): String = "raster"

    fun rasterFadeDuration(rasterFadeDuration: Double): RasterLayer = apply { properties["raster-fade-duration"] = rasterFadeDuration }

    val rasterFadeDuration: Double?
        get() = properties["raster-fade-duration"] as Double?
}

fun rasterLayer(layerId: String, sourceId: String, block: RasterLayer.() -> Unit): RasterLayer =
    RasterLayer(layerId, sourceId).apply(block)
