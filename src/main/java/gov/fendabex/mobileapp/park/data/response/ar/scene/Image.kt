package gov.fendabex.mobileapp.park.data.response.ar.scene

import java.io.Serializable

/**
 * An image of an AR scene; url is rebased onto the unpacked scene folder.
 */
data class Image(
    val url: String,
) : Serializable
