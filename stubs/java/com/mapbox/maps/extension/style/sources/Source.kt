// Stand-in for the Mapbox style Source and its extensions (com.mapbox.maps.extension.style.sources, Mapbox Maps SDK,
// not served here): the style keeps the sources added to it by id.
package com.mapbox.maps.extension.style.sources

import android.graphics.Bitmap
import com.mapbox.maps.MapboxStyleManager
import com.mapbox.maps.extension.style.sources.generated.ImageSource

abstract class Source(val sourceId: String) {
    abstract fun getType(): String
}

fun MapboxStyleManager.addSource(source: Source) {
    sources[source.sourceId] = source.getType()
    sourceObjects[source.sourceId] = source
}

/** The source [sourceId] added through [addSource], or null. */
fun MapboxStyleManager.getSource(sourceId: String): Source? = sourceObjects[sourceId] as? Source

inline fun <reified T : Source> MapboxStyleManager.getSourceAs(sourceId: String): T? = getSource(sourceId) as? T

/** Sets the image the source shows (kept as given). */
fun ImageSource.updateImage(bitmap: Bitmap) {
    image = bitmap
}
