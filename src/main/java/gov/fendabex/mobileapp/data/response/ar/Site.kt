/*
 * Describes one site from a response: only name is required, and every other field, from
 * description to poi, may be null.
 */
package gov.fendabex.mobileapp.data.response.ar

import gov.fendabex.mobileapp.park.data.response.ar.Poi

data class Site(
    val name: String,
    val description: String?,
    val draft: Boolean?,
    val cover: Asset?,
    val link: Link?,
    val instructions: Instruction?,
    val poi: Poi?,
)
