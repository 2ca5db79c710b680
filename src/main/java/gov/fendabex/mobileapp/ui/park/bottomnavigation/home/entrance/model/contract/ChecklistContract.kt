/*
 * Groups the callbacks for checklist rows, with one sub-interface each for reservation, parking
 * and pass rows. Because it is sealed, its direct subtypes must be declared in this module and
 * package.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.contract

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.ChecklistItem

sealed interface ChecklistContract {
    interface ReservationItemContract : ChecklistContract {
        fun onReserve(model: ChecklistItem.ReservationItem)
        fun onReservationClick(model: ChecklistItem.ReservationItem)
    }

    interface ParkingItemContract : ChecklistContract {
        fun onLearnMoreParking(url: String)
    }

    interface PassItemContract : ChecklistContract {
        fun onBuyPass(model: ChecklistItem.PassItem)
        fun onPassClick(model: ChecklistItem.PassItem)
    }
}
