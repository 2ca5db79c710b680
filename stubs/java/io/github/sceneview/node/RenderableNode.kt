// Stand-in for SceneView's RenderableNode (io.github.sceneview.node, not served here): a node with
// renderable settings that it keeps; nothing is rendered.
package io.github.sceneview.node

import com.google.android.filament.Engine
import com.google.android.filament.MaterialInstance
import io.github.sceneview.components.RenderableComponent

open class RenderableNode(engine: Engine) : Node(engine), RenderableComponent {
    override var priority: Int = 4
    override var isShadowCaster: Boolean = false
    override var isShadowReceiver: Boolean = false
    private val materials = mutableListOf<MaterialInstance>()
    override val materialInstances: List<MaterialInstance> get() = materials.toList()

    override fun setMaterialInstanceAt(index: Int, materialInstance: MaterialInstance) {
        while (materials.size <= index) materials.add(materialInstance)
        materials[index] = materialInstance
    }
}
