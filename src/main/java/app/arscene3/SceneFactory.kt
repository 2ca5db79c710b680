/*
 * Builds the scene for a picker. Only the COMBINE type is handled: it wraps the picker's content
 * and the controller in a ScenePickerBinder, and any other type throws.
 */
package app.arscene3

import gov.fendabex.mobileapp.park.data.response.ar.scene.ScenePicker

abstract class SceneFactory {
    companion object {
        fun createScene(
            scenePicker: ScenePicker,
            sceneGroup: ArSceneController
        ): ArSceneStrings =
                when (scenePicker.type) {
                    ScenePicker.ScenePickerType.COMBINE -> {
                        ScenePickerBinder(
                            scenePicker.content,
                            sceneGroup
                        )
                    } else -> throw NoWhenBranchMatchedException()
                }
    }
}
