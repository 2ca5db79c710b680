package app.ar.labels

import nodes.GestureListener
import com.google.android.filament.Engine
import gov.fendabex.mobileapp.park.data.response.ar.Label

class LabelHolderNode(engine: Engine) : GestureListener(engine) {
    /**
     * Null until it is set after construction.
     */
    var label: Label? = null
}
