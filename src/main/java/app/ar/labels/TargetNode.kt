/*
 * Root node for a detected image, holding the matched location anchor and the RotationState that
 * drives its yaw.
 */
package app.ar.labels

import app.arscene.LocationAnchor
import rotation.RotationState
import io.github.sceneview.node.Node as GestureListener
import com.google.android.filament.Engine

class TargetNode(engine: Engine) : GestureListener(engine) {
    var orientation: RotationState? = null
    var target: LocationAnchor? = null
}
