/*
 * Scene node bound at construction to one fixed Label, which ArSceneController positions from that
 * label's location.
 */
package app.ar.labels

import io.github.sceneview.node.Node as GestureListener
import com.google.android.filament.Engine
import gov.fendabex.mobileapp.park.data.response.ar.Label

class LabelNode(engine: Engine, labels: Label) : GestureListener(engine) {
    val label: Label = labels
}
