/*
 * Holds a type and id pair, both nullable, as serializable data.
 */
package gov.fendabex.mobileapp.park.data.response.ar.scene

import java.io.Serializable

data class Link(val type: String?, val id: String?) : Serializable
