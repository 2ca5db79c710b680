package entrance.items

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.FeeItem
import ui.delegates.DelegateDiffCallback

/**
 * Diff of a pass's fee list: a fee that only expanded or collapsed gets a payload, so FeeDelegate
 * refreshes its state instead of rebinding the row.
 */
class FeeMutabilityRule : DelegateDiffCallback() {
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return if (oldItem is FeeItem && newItem is FeeItem &&
            oldItem.copy(isExpanded = newItem.isExpanded) == newItem
        ) {
            PayloadKey.CHANGE_FEE_ITEM_STATE.key()
        } else {
            null
        }
    }
}
