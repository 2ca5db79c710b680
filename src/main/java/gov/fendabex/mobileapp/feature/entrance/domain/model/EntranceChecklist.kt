/*
 * Combines pass and parking flags with ChecklistReservation entries; both link fields are
 * nullable.
 */
package gov.fendabex.mobileapp.feature.entrance.domain.model

data class EntranceChecklist(
    val isPassRequired: Boolean,
    val reservations: List<ChecklistReservation>,
    val passPurchaseUrl: String?,
    val parkingDetailsUrl: String?,
    val isParkingFeePossible: Boolean
)
