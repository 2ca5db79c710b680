// Stand-in for SceneView's ModelLoader (io.github.sceneview.loaders, not served here): it hands back a
// model instance that records where the model comes from; nothing is parsed or uploaded.
package io.github.sceneview.loaders

import android.content.Context
import com.google.android.filament.Engine
import io.github.sceneview.model.ModelInstance

open class ModelLoader(val engine: Engine, val context: Context) {
    fun loadModelInstance(fileLocation: String): ModelInstance? = ModelInstance(fileLocation)

    fun createModelInstance(assetFileLocation: String): ModelInstance = ModelInstance(assetFileLocation)

    fun destroy() {}
}
