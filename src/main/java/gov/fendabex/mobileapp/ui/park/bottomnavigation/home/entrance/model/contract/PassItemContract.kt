/*
 * Callbacks for pass rows: a tap, a toggle of the row's expanded state, and a tap on the
 * reservation reminder.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.contract

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.PassItem

interface PassItemContract {
    fun onPassItemClick(model: PassItem)
    fun togglePassItemExpandedState(model: PassItem)
    fun onReservationReminderClick()
}
