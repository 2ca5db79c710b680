/*
 * A view-based model node carrying an optional Label. It keeps its own copy of visibility, which
 * the getter returns while the setter also forwards each value to the base class.
 */
package app.ar.labels

import io.github.sceneview.loaders.ModelLoader
import io.github.sceneview.node.ViewNode as ModelNode
import com.google.android.filament.Engine
import com.google.ar.sceneform.rendering.ViewAttachmentManager
import gov.fendabex.mobileapp.park.data.response.ar.Label

class LabelModelNode(
    engine: Engine,
    modelLoader: ModelLoader,
    viewAttachmentManager: ViewAttachmentManager
) : ModelNode(engine, modelLoader, viewAttachmentManager) {
    var label: Label? = null
    /**
     * Visibility is tracked in this field and also passed to the base class's setter.
     */
    private var visible: Boolean = true

    override var isVisible: Boolean
        get() {
            // Reads the local copy, not the base class's state.
            return visible
        }
        set(value) {
            visible = value
            super.isVisible = value
        }
}
