/*
 * Holds a list of SyreToResponse entries under a single data field.
 */
package gov.fendabex.mobileapp.data.response.auto

data class AutoToursResponse(
    val data: List<SyreToResponse>
)
