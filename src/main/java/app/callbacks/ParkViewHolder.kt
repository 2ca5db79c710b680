/*
 * Binds a park row by showing its name and sending its park code to the callback on a debounced
 * tap.
 */
package app.callbacks

import app.ui.binding.ItemLabelBinding
import app.ui2.setDebouncedClickListener
import ui.delegates.ItemViewHolder

class ParkViewHolder(
    private val binding: ItemLabelBinding,
    private val contract: EventCallback,
) : ItemViewHolder(binding.root) {
    override fun bindItem(item: Any) {
        // Unchecked cast, so any item that is not a ParkListItem throws ClassCastException.
        val model = item as ParkListItem
        binding.label.text = model.parkName
        binding.root.setDebouncedClickListener {
            contract.onEvent(model.parkCode)
        }
    }
}
