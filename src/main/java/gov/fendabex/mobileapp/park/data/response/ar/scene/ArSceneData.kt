/*
 * Groups everything one AR experience needs, with onboarding and placement subtypes resolved
 * through ArResponseFactory.
 */
package gov.fendabex.mobileapp.park.data.response.ar.scene

import java.io.Serializable

data class ArSceneData(
    val onboarding: ArSceneOnboarding,
    val placement: ArScenePlacement,
    val scenePicker: ScenePicker?,
    val scenes: List<ArScene>,
    val locationWarning: ArSceneLocationWarning?,
    val audioDescription: String?,
) : Serializable
