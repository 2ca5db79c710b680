// Stand-in for SceneView's ViewNode (io.github.sceneview.node, not served here): a node showing an
// Android view through a ViewRenderable; it keeps the renderable and attaches its view to the
// (never drawn) ViewAttachmentManager.
package io.github.sceneview.node

import com.google.android.filament.Engine
import com.google.ar.sceneform.rendering.RenderableInstance
import com.google.ar.sceneform.rendering.ViewAttachmentManager
import com.google.ar.sceneform.rendering.ViewRenderable
import io.github.sceneview.loaders.ModelLoader

open class ViewNode(
    engine: Engine,
    val modelLoader: ModelLoader,
    val viewAttachmentManager: ViewAttachmentManager,
) : Node(engine) {
    var renderable: ViewRenderable? = null
        set(value) {
            field?.view?.let { viewAttachmentManager.removeView(it) }
            field = value
            renderableInstance = value?.let { RenderableInstance(it) }
            value?.view?.let { viewAttachmentManager.addView(it) }
        }

    var renderableInstance: RenderableInstance? = null
        private set
}
