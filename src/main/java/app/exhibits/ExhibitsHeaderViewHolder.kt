/*
 * Fills the exhibits header row, casting each bound item to ItemIndoorExhibitsHeader.
 */
package app.exhibits

import app.typed.Typed
import app.ui.binding.ItemValuePairBinding
import ui.delegates.ItemViewHolder

class ExhibitsHeaderViewHolder(
    private val binding: ItemValuePairBinding
) : ItemViewHolder(binding.root) {
    override fun bindItem(item: Any) {
        bind(item as ItemIndoorExhibitsHeader)
    }

    fun bind(
        model: ItemIndoorExhibitsHeader,
    ) {
        binding.apply {
            // The park name goes in the value view and the version in the title view.
            value.text = model.parkName
            title.text = model.version
        }
    }
}
