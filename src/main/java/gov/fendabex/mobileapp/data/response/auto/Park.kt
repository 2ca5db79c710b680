/*
 * Holds a park's names, code, states and url, each nullable.
 */
package gov.fendabex.mobileapp.data.response.auto

data class Park(
    val designation: String?,
    val fullName: String?,
    val name: String?,
    val parkCode: String?,
    val states: String?,
    val url: String?
)
