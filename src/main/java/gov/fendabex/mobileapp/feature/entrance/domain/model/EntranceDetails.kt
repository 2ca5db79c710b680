/*
 * Bundles an EntranceChecklist, timed-entry reservations, passes and a HolidayList; the URL and
 * description may be null.
 */
package gov.fendabex.mobileapp.feature.entrance.domain.model

data class EntranceDetails(
    val checklist: EntranceChecklist,
    val reservations: List<TimedEntryReservation>,
    val passes: List<Pass>,
    val dollarsAtWorkUrl: String?,
    val isInteragencyPassAccepted: Boolean,
    val description: String?,
    val holidays: HolidayList
)
