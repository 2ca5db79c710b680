/*
 * Wraps a timed-entry reservation as a typed entrance list entry, along with whether its
 * description is shown expanded.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model

import gov.fendabex.mobileapp.feature.entrance.domain.model.TimedEntryReservation
import app.typed.Typed

data class ReservationItem(
    val value: TimedEntryReservation,
    val isDescriptionExpanded: Boolean = false,
) : Typed {
    override val type: Int = EntranceItemTypes.RESERVATION()
    override val id: String = type.toString()

    // Joins both texts when present, otherwise returns whichever one is set
    fun getCombinedDescription(): String? {
        // If both texts are blank, this returns the description, which may itself be null or
        // blank.
        if (value.paymentDescription.isNullOrBlank()) return value.description
        if (value.description.isNullOrBlank()) return value.paymentDescription
        // Reached only when both texts are non-blank, so "A" and "B" give "A", a blank line, then
        // "B".
        return "${value.description}\n\n${value.paymentDescription}"
    }
}
