/*
 * Shows a DescriptionItem's text in the message text view. bindItem casts its argument, so only
 * DescriptionItem values may be passed.
 */
package app.item.views

import app.ui.binding.SingleTextBinding
import ui.delegates.ItemViewHolder

class DescriptionViewHolder(
    private val binding: SingleTextBinding,
) : ItemViewHolder(binding.root) {

    override fun bindItem(item: Any) {
        bindDescription(item as DescriptionItem)
    }

    fun bindDescription(model: DescriptionItem) {
        binding.messageText.text = model.text
    }
}
