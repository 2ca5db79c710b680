/*
 * Callbacks for timed reservation rows: a tap on the row, a tap on the about-reservation link, and
 * a toggle of its expanded state.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.contract

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.ReservationItem

interface TimedReservationItemContract {
    fun onTimedReservationItemClick(model: ReservationItem)
    fun onAboutReservationClick(model: ReservationItem)
    fun toggleTimedReservationItemExpandedState(model: ReservationItem)
}
