package ui.ar.onboarding

import Vk.ArSceneResults

/** The step of the AR scene flow: onboarding, a chosen scene, a placement mode change, a placed scene. */
sealed class ArSceneState {
    object Idle : ArSceneState()
    data class OnBoarding(val result: ArSceneResults.OnBoardingResult) : ArSceneState()
    data class Placement(val placementResult: ArSceneResults.PlacementResult) : ArSceneState()
    data class PlacementModeChange(val configuration: ArSceneResults.PlacementModeChangeResult) : ArSceneState()
}
