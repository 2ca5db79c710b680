package gov.fendabex.mobileapp.park.data.response.ar

/**
 * Represents an AR Lottie object.
 *
 * @property url Url that points to lottie resources
 * @property asset Represents Lottie content file name
 */
data class LottieAsset(
    val url: String?,
    val asset: String?
)
