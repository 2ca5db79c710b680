/*
 * Scene node that carries an optional, reassignable Label.
 */
package app.ar.labels

import io.github.sceneview.node.Node as GestureListener
import com.google.android.filament.Engine
import gov.fendabex.mobileapp.park.data.response.ar.Label

class LabelHolderNode(engine: Engine) : GestureListener(engine) {
    var label: Label? = null
}
