/*
 * Turns scene picker items into labels and, for a chosen item, shows only the controller's scenes
 * that item lists.
 */
package app.arscene3

import gov.fendabex.mobileapp.park.data.response.ar.scene.ScenePicker

class ScenePickerBinder(
    private val config: ScenePicker.ScenePickerContent,
    private val sceneGroup: ArSceneController
) : ArSceneStrings {

    override fun getLabels(): Array<String> =
        config.items.map { item: ScenePicker.ScenePickerContent.Item ->
            item.title
        }.toTypedArray()

    override fun apply(index: Int) {
        if (index < 0 || index >= config.items.size) return
        val scenes = config.items[index].scenes
        // With three groups and scenes 0 and 2 listed, groups 0 and 2 are shown and group 1
        // hidden.
        sceneGroup.sceneGroups.forEachIndexed { arrayIndex: Int, _   ->
            if (arrayIndex in scenes)
                sceneGroup.showScene(arrayIndex)
            else
                sceneGroup.hideScene(arrayIndex)
        }
    }
}
