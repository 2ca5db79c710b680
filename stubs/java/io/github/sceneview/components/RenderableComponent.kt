// Stand-in for SceneView's RenderableComponent (io.github.sceneview.components, not served here): the
// renderable settings a node keeps (priority, shadows, material instances); nothing is rendered.
package io.github.sceneview.components

import com.google.android.filament.MaterialInstance

interface RenderableComponent {
    var priority: Int
    var isShadowCaster: Boolean
    var isShadowReceiver: Boolean
    val materialInstances: List<MaterialInstance>

    fun setMaterialInstanceAt(index: Int, materialInstance: MaterialInstance)
}
