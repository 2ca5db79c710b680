// Stand-in for SceneView's LightNode (io.github.sceneview.node, not served here): keeps the light
// builder it was made from; lights nothing.
package io.github.sceneview.node

import com.google.android.filament.Engine
import com.google.android.filament.LightManager

open class LightNode(engine: Engine, val builder: LightManager.Builder) : Node(engine) {
    constructor(engine: Engine, type: LightManager.Type, apply: LightManager.Builder.() -> Unit) :
        this(engine, LightManager.Builder(type).apply(apply))

    val type: LightManager.Type get() = builder.type
}
