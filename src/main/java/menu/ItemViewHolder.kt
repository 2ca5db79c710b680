/*
 * Binds a menu row to a RoomExhibitItem: the row shows the item's title, and a debounced tap hands
 * that item to the shared callback.
 */
package menu

import ui.delegates.ItemViewHolder as BaseViewHolder
import app.ui.binding.TextViewBinding
import app.event.EventCallback
import app.event.RoomExhibitItem
import app.ui2.setDebouncedClickListener

class ItemViewHolder(
    private val binding: TextViewBinding,
    private val itemContract: EventCallback
) : BaseViewHolder(binding.root) {

    /**
     * Casts unconditionally, so binding any other item type throws ClassCastException.
     */
    override fun bindItem(item: Any) {
        bindItem(item as RoomExhibitItem)
    }

    fun bindItem(item: RoomExhibitItem) {
        binding.root.setDebouncedClickListener {
            itemContract.setCallback(item)
        }
        binding.text.text = item.title
    }

}
