/*
 * Wraps one URL string; images elsewhere in this package use it.
 */
package gov.fendabex.mobileapp.data.response.ar

data class Asset (
    val url: String,
)
