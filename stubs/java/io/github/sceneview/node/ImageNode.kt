// Stand-in for SceneView's ImageNode (io.github.sceneview.node, not served here): a plane that shows a
// bitmap; it keeps the bitmap and its size, and draws nothing.
package io.github.sceneview.node

import android.graphics.Bitmap
import dev.romainguy.kotlin.math.Float3
import io.github.sceneview.loaders.MaterialLoader
import io.github.sceneview.math.Size

open class ImageNode(
    materialLoader: MaterialLoader,
    bitmap: Bitmap,
    size: Size? = null,
) : PlaneNode(materialLoader.engine, size ?: Float3(1.0f, 1.0f, 0.0f)) {
    var bitmap: Bitmap = bitmap
}
