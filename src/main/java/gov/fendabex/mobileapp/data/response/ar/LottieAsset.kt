/*
 * A Lottie animation reference, given by an optional url or asset string.
 */
package gov.fendabex.mobileapp.data.response.ar

data class LottieAsset(
    val url: String?,
    val asset: String?,
)
