/*
 * Pairs a nullable title with a nullable Link; either may be absent.
 */
package gov.fendabex.mobileapp.park.data.response.ar.scene

import java.io.Serializable

data class LocationButton(
    val title: String?,
    val link: Link?
) : Serializable
