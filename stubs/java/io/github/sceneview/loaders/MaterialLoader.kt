// Stand-in for SceneView's MaterialLoader (io.github.sceneview.loaders, not served here): it hands back
// materials named after their file and instances that keep the colour parameters set on them.
package io.github.sceneview.loaders

import android.content.Context
import com.google.android.filament.Engine
import com.google.android.filament.Material
import com.google.android.filament.MaterialInstance
import dev.romainguy.kotlin.math.Float4
import androidx.compose.ui.graphics.Color as ComposeColor

open class MaterialLoader(val engine: Engine, val context: Context) {
    /**
     * Reads nothing and never gives null here, unlike SceneView, which loads the file and gives
     * null when that fails.
     */
    suspend fun loadMaterial(fileLocation: String): Material? = Material(fileLocation)

    fun createMaterial(assetFileLocation: String): Material = Material(assetFileLocation)

    fun createInstance(material: Material): MaterialInstance = material.createInstance()

    fun createColorInstance(
        color: Float4,
        metallic: Float = 0.0f,
        roughness: Float = 0.4f,
        reflectance: Float = 0.5f,
    ): MaterialInstance = Material("color").createInstance().apply {
        setParameter("baseColor", color.x, color.y, color.z, color.w)
        setParameter("metallic", metallic)
        setParameter("roughness", roughness)
        setParameter("reflectance", reflectance)
    }

    fun createColorInstance(
        color: ComposeColor,
        metallic: Float = 0.0f,
        roughness: Float = 0.4f,
        reflectance: Float = 0.5f,
    ): MaterialInstance = createColorInstance(Float4(color.red, color.green, color.blue, color.alpha), metallic, roughness, reflectance)

    fun createColorInstance(
        color: Int,
        metallic: Float = 0.0f,
        roughness: Float = 0.4f,
        reflectance: Float = 0.5f,
    ): MaterialInstance = createColorInstance(ComposeColor(color), metallic, roughness, reflectance)

    /**
     * Frees nothing here; SceneView's destroys what the loader made.
     */
    fun destroy() {}
}
