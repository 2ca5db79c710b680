/*
 * An instruction step with optional text, image and Lottie animation.
 */
package gov.fendabex.mobileapp.data.response.ar

data class Instruction(
    val text: String?,
    val image: Asset?,
    val animation: LottieAsset?,
)
