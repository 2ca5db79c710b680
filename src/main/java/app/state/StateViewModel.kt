/*
 * Holds the AR scene state as LiveData, starting at Idle. Each post method replaces it with the
 * matching state wrapping its result, and resetState returns it to Idle.
 */
package app.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import Vk.ArSceneResults
import delegates.LiveDataDelegate
import ui.ar.onboarding.ArSceneState

internal class StateViewModel : ViewModel() {
    private val stateData = MutableLiveData<ArSceneState>(ArSceneState.Idle)
    private val stateDelegate = LiveDataDelegate(stateData)
    val state: LiveData<ArSceneState> by stateDelegate

    fun postPlaceResult(result: ArSceneResults.OnBoardingResult) {
        // Setting value directly must happen on the main thread and notifies observers at once.
        stateData.value = ArSceneState.OnBoarding(result)
    }

    fun postSearchResult(result: ArSceneResults.PlacementResult) {
        stateData.value = ArSceneState.Placement(result)
    }

    fun postAmenityResult(result: ArSceneResults.PlacementModeChangeResult) {
        stateData.value = ArSceneState.PlacementModeChange(result)
    }

    fun resetState() {
        stateData.value = ArSceneState.Idle
    }
}
