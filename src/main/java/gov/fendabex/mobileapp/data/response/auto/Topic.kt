/*
 * Pairs a topic id with its name; either may be null.
 */
package gov.fendabex.mobileapp.data.response.auto

data class Topic(
    val id: String?,
    val name: String?
)
