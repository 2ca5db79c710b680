package gov.fendabex.mobileapp.park.data.response.ar

import java.io.Serializable

/**
 * A file of the AR package; url is resolved against the package base url when parsed.
 */
data class Asset(
    val url: String,
) : Serializable
