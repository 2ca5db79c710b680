// Stand-in for SceneView's geometry nodes (io.github.sceneview.node, not served here): cube, cylinder and
// plane nodes that keep their geometry parameters and material instance; nothing is rendered.
package io.github.sceneview.node

import com.google.android.filament.Engine
import com.google.android.filament.Material
import com.google.android.filament.MaterialInstance
import dev.romainguy.kotlin.math.Float2
import dev.romainguy.kotlin.math.Float3
import io.github.sceneview.math.Direction
import io.github.sceneview.math.Position
import io.github.sceneview.math.Size

open class GeometryNode(engine: Engine, materialInstance: MaterialInstance?) : RenderableNode(engine) {
    var materialInstance: MaterialInstance = materialInstance ?: MaterialInstance(Material("default"))
        set(value) {
            field = value
            setMaterialInstanceAt(0, value)
        }

    init {
        setMaterialInstanceAt(0, this.materialInstance)
    }
}

open class CubeNode(
    engine: Engine,
    size: Size = Float3(1.0f),
    center: Position = Float3(0.0f),
    materialInstance: MaterialInstance? = null,
) : GeometryNode(engine, materialInstance) {
    var size: Size = size
        private set
    var center: Position = center
        private set

    /**
     * Only stores the new values here; SceneView's CubeNode also rebuilds its geometry from them.
     */
    fun updateGeometry(center: Position = this.center, size: Size = this.size) {
        this.center = center
        this.size = size
    }
}

open class CylinderNode(
    engine: Engine,
    radius: Float = 1.0f,
    height: Float = 2.0f,
    center: Position = Float3(0.0f),
    sideCount: Int = 24,
    materialInstance: MaterialInstance? = null,
) : GeometryNode(engine, materialInstance) {
    var radius: Float = radius
        private set
    var height: Float = height
        private set
    var center: Position = center
        private set
    var sideCount: Int = sideCount
        private set

    /**
     * Stores only, with no geometry rebuilt, where SceneView's CylinderNode rebuilds it.
     */
    fun updateGeometry(
        radius: Float = this.radius,
        height: Float = this.height,
        center: Position = this.center,
        sideCount: Int = this.sideCount,
    ) {
        this.radius = radius
        this.height = height
        this.center = center
        this.sideCount = sideCount
    }
}

open class PlaneNode(
    engine: Engine,
    size: Size = Float3(1.0f, 1.0f, 0.0f),
    center: Position = Float3(0.0f),
    normal: Direction = Float3(z = 1.0f),
    uvScale: Float2 = Float2(1.0f),
    materialInstance: MaterialInstance? = null,
) : GeometryNode(engine, materialInstance) {
    var size: Size = size
        private set
    var center: Position = center
        private set
    var normal: Direction = normal
        private set
    var uvScale: Float2 = uvScale
        private set

    /**
     * Stores only; SceneView's PlaneNode rebuilds its geometry from the new values.
     */
    fun updateGeometry(
        center: Position = this.center,
        size: Size = this.size,
        normal: Direction = this.normal,
        uvScale: Float2 = this.uvScale,
    ) {
        this.center = center
        this.size = size
        this.normal = normal
        this.uvScale = uvScale
    }
}
