/*
 * Holds the picker's item list as LiveData and keeps at most one item selected. loadItems builds
 * every item unselected, and each item's click callback emits a new list in which the tapped item
 * is the only selected one.
 */
package app.ui.injection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ar.picker.PickerUiItem
import delegates.LiveDataDelegate
import gov.fendabex.mobileapp.park.data.response.ar.scene.ArSceneOnboarding.GridScenePicker

class PickerViewModel : ViewModel() {
    private val stateLiveData = MutableLiveData<List<PickerUiItem>>()
    private val stateDelegate = LiveDataDelegate(stateLiveData)

    val state by stateDelegate

    fun loadItems(gridContent: GridScenePicker.GridContent) {
        stateLiveData.value = gridContent.items
            .map {
                PickerUiItem(
                    model = it,
                    selected = false,
                    onClick = ::selectItem
                )
            }
    }

    /**
     * Tapping the already selected item returns early, so a selection can't be cleared. Otherwise
     * the tapped item becomes selected and all others clear: with B selected, tapping C leaves
     * only C selected.
     */
    private fun selectItem(pickerUiItem: PickerUiItem) {
        val list = stateLiveData.value ?: return
        if (list.find { it.selected }?.model == pickerUiItem.model) {
            return
        }

        // A new list is emitted rather than items being changed in place, so LiveData observers
        // receive it.
        stateLiveData.value = list.map {
            when {
                it.model == pickerUiItem.model -> {
                    it.copy(selected = !it.selected)
                }
                else -> {
                    it.copy(selected = false)
                }
            }
        }
    }
}
