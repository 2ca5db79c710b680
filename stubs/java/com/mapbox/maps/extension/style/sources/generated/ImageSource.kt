// Stand-in for the Mapbox style ImageSource and its DSL (com.mapbox.maps.extension.style.sources.generated, Mapbox
// Maps SDK, not served here): keeps its four corner coordinates and the image set on it.
package com.mapbox.maps.extension.style.sources.generated

import android.graphics.Bitmap
import com.mapbox.maps.extension.style.sources.Source

class ImageSource(builder: Builder) : Source(builder.sourceId) {
    /** The corners [longitude, latitude], top left first, clockwise. */
    var coordinates: List<List<Double>>? = builder.coordinates
        private set

    /** The image last set through updateImage. */
    var image: Bitmap? = null
        internal set

    override fun getType(): String = "image"

    fun coordinates(value: List<List<Double>>): ImageSource = apply { coordinates = value }

    class Builder(val sourceId: String) {
        internal var coordinates: List<List<Double>>? = null

        fun coordinates(value: List<List<Double>>): Builder = apply { coordinates = value }

        fun build(): ImageSource = ImageSource(this)
    }
}

fun imageSource(id: String, block: ImageSource.Builder.() -> Unit): ImageSource =
    ImageSource.Builder(id).apply(block).build()
