/*
 * Shows a checklist header row by writing the header item's title into the single text view of the
 * bound layout.
 */
package entrance.checklist

import app.ui.binding.TextOnlyBinding
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.ChecklistItem
import ui.delegates.ItemViewHolder

internal class ChecklistHeaderHolder(private val binding: TextOnlyBinding) :
    ItemViewHolder(binding.root) {

    override fun bindItem(item: Any) {
        // The cast throws ClassCastException for any other item type, so only header items may
        // carry this holder's view type.
        val model = item as ChecklistItem.HeaderItem
        bindHeader(model)
    }

    fun bindHeader(model: ChecklistItem.HeaderItem) {
        binding.text.setText(model.title)
    }
}
