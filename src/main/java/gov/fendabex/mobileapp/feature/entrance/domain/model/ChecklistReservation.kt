/*
 * One checklist reservation: a required id, with every other field nullable.
 */
package gov.fendabex.mobileapp.feature.entrance.domain.model

data class ChecklistReservation(
    val id: String,
    val location: String?,
    val dates: String?,
    val description: String?,
    val purchaseUrl: String?
)
