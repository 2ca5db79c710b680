/*
 * Shows a header item's title in the single label view. The cast throws if the holder is bound to
 * anything other than a HeaderItem.
 */
package entrance.items

import app.ui.binding.SingleTextBindingBase as TextItemBinding
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.HeaderItem
import ui.delegates.ItemViewHolder

/**
 * The basic [ItemViewHolder] for rendering the headers.
 */
class HeaderViewHolder internal constructor(
    private val binding: TextItemBinding,
) : ItemViewHolder(binding.root) {

    override fun bindItem(typed: Any) {
        bindHeader(typed as HeaderItem)
    }

    fun bindHeader(model: HeaderItem) {
        binding.labelText.setText(model.title)
    }

}
