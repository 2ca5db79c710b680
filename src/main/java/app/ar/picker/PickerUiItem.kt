/*
 * Wraps a picker item with its selected flag and a click handler that receives this wrapper.
 */
package app.ar.picker

import gov.fendabex.mobileapp.park.data.response.ar.scene.ArSceneOnboarding

data class PickerUiItem(
    val model: ArSceneOnboarding.GridScenePicker.GridContent.PickerItem,
    val selected: Boolean,
    val onClick: (PickerUiItem) -> Unit,
)
