/*
 * A link made of an optional type and an optional id.
 */
package gov.fendabex.mobileapp.data.response.ar

data class Link(
    val type: String?,
    val id: String?,
)
