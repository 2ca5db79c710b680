package gov.fendabex.mobileapp.park.data.response.ar

/**
 * Represents an AR Instruction object.
 *
 * @property text The descriptive text of the instruction.
 * @property image Asset object for an image displayed as part of the instruction.
 * @property animation LottieAsset object for the Lottie animation displayed as part of the instruction.
 */
data class Instruction(val text: String?, val image: Asset?, val animation: LottieAsset?)
