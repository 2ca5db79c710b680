/*
 * Wraps a single image url for a pass, which may be null.
 */
package gov.fendabex.mobileapp.data.response.feespasses

data class PassImage(
    val url: String?
)
