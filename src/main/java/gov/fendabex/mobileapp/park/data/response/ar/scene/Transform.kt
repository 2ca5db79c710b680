/*
 * Holds optional translate and rotate lists of doubles plus one scalar scale; list lengths are not
 * checked.
 */
package gov.fendabex.mobileapp.park.data.response.ar.scene

import java.io.Serializable

data class Transform(
    val translate: List<Double>?,
    val rotate: List<Double>?,
    val scale: Double?
) : Serializable
