/*
 * Models the rows of an entrance checklist as a closed set of variants, each reporting an integer
 * view type taken from its EntranceItemTypes ordinal.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model

import app.typed.Typed
import gov.fendabex.mobileapp.feature.entrance.domain.model.ChecklistReservation

sealed interface ChecklistItem : Typed {
    override val type: Int

    data class ReservationItem(val value: ChecklistReservation) : ChecklistItem {
        override val type = EntranceItemTypes.CHECKLIST_RESERVATION()
        /**
         * Only this variant sets id itself, copying it from the wrapped reservation.
         */
        override val id: String = value.id
    }

    data class ParkingItem(val detailsUrl: String?) : ChecklistItem {
        override val type = EntranceItemTypes.CHECKLIST_PARKING()
    }

    data class PassItem(val passPurchaseUrl: String?) : ChecklistItem {
        override val type = EntranceItemTypes.CHECKLIST_PASS()
    }

    /**
     * This is a singleton because the row carries no data.
     */
    object FreePassItem : ChecklistItem {
        override val type = EntranceItemTypes.CHECKLIST_FREE_PASS()
    }

    data class HeaderItem(val title: Int) : ChecklistItem {
        override val type = EntranceItemTypes.CHECKLIST_HEADER()
    }
}
