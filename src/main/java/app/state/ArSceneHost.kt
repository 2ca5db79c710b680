package app.state

import app.arscene3.ArSceneController
import app.arscene3.ArSceneStrings
import io.github.sceneview.ar.ARSceneView

/** What the scene steps shown inside the AR scene fragment read from it. */
interface ArSceneHost {
    val sceneView: ARSceneView
    var scenePicker: ArSceneStrings?
    fun getSceneLoader(): ArSceneController
}
