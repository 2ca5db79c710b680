/*
 * Plain pair of nullable id and name, where either may be absent.
 */
package gov.fendabex.mobileapp.data.response.auto

data class Activity(
    val id: String?,
    val name: String?
)
