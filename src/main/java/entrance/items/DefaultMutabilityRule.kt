package entrance.items

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.PassItem
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.ReservationItem
import ui.delegates.DelegateDiffCallback

/**
 * Diff of the entrance list: a pass or reservation that only expanded or collapsed gets a payload,
 * so its delegate updates that state instead of rebinding the row.
 */
class DefaultMutabilityRule : DelegateDiffCallback() {
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return when {
            oldItem is PassItem && newItem is PassItem &&
                oldItem.copy(isExpanded = newItem.isExpanded) == newItem -> PayloadKey.CHANGE_PASS_ITEM_STATE.key()
            oldItem is ReservationItem && newItem is ReservationItem &&
                oldItem.copy(isDescriptionExpanded = newItem.isDescriptionExpanded) == newItem ->
                ReservationPayload.CHANGE_TIMED_RESERVATION_ITEM_STATE.ordinal
            else -> null
        }
    }
}
