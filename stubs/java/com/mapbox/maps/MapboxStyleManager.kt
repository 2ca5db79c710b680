// Stand-in for com.mapbox.maps.MapboxStyleManager / Style / StyleObjectInfo (Mapbox Maps SDK, not served here):
// keeps the images, sources, layers (in their order) and weather properties the app sets; draws nothing.
package com.mapbox.maps

import android.graphics.Bitmap
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.ExpectedFactory
import com.mapbox.bindgen.None
import com.mapbox.bindgen.Value
import com.mapbox.maps.extension.style.layers.Layer

open class MapboxStyleManager internal constructor(shared: MapboxStyleManager?) {
    constructor() : this(null)

    // A map's loaded Style shares the map's images and layers, as both manage the same style.
    private val images: LinkedHashMap<String, Bitmap> = shared?.images ?: LinkedHashMap()
    internal val layers: LinkedHashMap<String, Layer> = shared?.layers ?: LinkedHashMap()
    internal val sources: LinkedHashMap<String, String> = shared?.sources ?: LinkedHashMap()
    internal val sourceData: LinkedHashMap<String, String> = shared?.sourceData ?: LinkedHashMap()
    // The source objects added through the style extension (addSource), by id.
    internal val sourceObjects: LinkedHashMap<String, Any> = shared?.sourceObjects ?: LinkedHashMap()
    private var rain: Value = Value.nullValue()
    private var snow: Value = Value.nullValue()

    val styleLayers: List<StyleObjectInfo>
        get() = layers.values.map { StyleObjectInfo(it.layerId, it.getType()) }

    val styleSources: List<StyleObjectInfo>
        get() = sources.map { (id, type) -> StyleObjectInfo(id, type) }

    /** A source's "data" (its GeoJSON as set); any other property is undefined here. */
    fun getStyleSourceProperty(sourceId: String, property: String): StylePropertyValue =
        sourceData[sourceId]?.takeIf { property == "data" }
            ?.let { StylePropertyValue(Value.valueOf(it), StylePropertyValueKind.CONSTANT) }
            ?: StylePropertyValue(Value.nullValue(), StylePropertyValueKind.UNDEFINED)

    fun removeStyleLayer(layerId: String): Expected<String, None> {
        layers.remove(layerId)
        return ExpectedFactory.createValue(None.getInstance())
    }

    fun removeStyleSource(sourceId: String): Expected<String, None> {
        sources.remove(sourceId)
        sourceObjects.remove(sourceId)
        sourceData.remove(sourceId)
        return ExpectedFactory.createValue(None.getInstance())
    }

    fun addImage(imageId: String, bitmap: Bitmap): Expected<String, None> {
        images[imageId] = bitmap
        return ExpectedFactory.createValue(None.getInstance())
    }

    /** The bitmap added under [imageId], or null (the real SDK returns its own Image type). */
    fun getStyleImage(imageId: String): Bitmap? = images[imageId]

    fun setStyleRain(properties: Value): Expected<String, None> {
        rain = properties
        return ExpectedFactory.createValue(None.getInstance())
    }

    fun setStyleSnow(properties: Value): Expected<String, None> {
        snow = properties
        return ExpectedFactory.createValue(None.getInstance())
    }
}

class Style internal constructor(map: MapboxStyleManager?) : MapboxStyleManager(map) {
    internal constructor() : this(null)

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }
}

data class StyleObjectInfo(val id: String, val type: String)
