package gov.fendabex.mobileapp.park.data.response.ar

/**
 * Represents an AR Link object.
 *
 * @property type The type of data being linked to.
 * @property id The ID of the data being linked to.
 */
data class Link(val type: String?, val id: String?)
