/*
 * Flat record whose fields are all nullable, so each read needs a null check.
 */
package gov.fendabex.mobileapp.data.response.auto

data class SyreToResponse(
    val durationMax: String?,
    val durationMin: String?,
    val durationUnit: String?,
    val id: String?,
    val latitude: Double?,
    val longitude: Double?,
    val parkCode: String?,
    val parkName: String?,
    val stopCount: Int?,
    val title: String?,
    val type: String?
)
