/*
 * Renders a checklist section: the bound item is cast to ChecklistSectionItem, and bindChecklist
 * fills the nested list and shows the footer only when the section says a pass is required.
 */
package entrance.items

import androidx.core.view.isVisible
import app.ui.binding.ListHeaderBinding
import entrance.checklist.EntranceDetailsAdapter
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.ChecklistSectionItem
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.contract.EntranceDetailsItemContracts
import ui.delegates.ItemViewHolder

class ChecklistViewHolder internal constructor(
    private val binding: ListHeaderBinding,
    private val itemContracts: EntranceDetailsItemContracts
) : ItemViewHolder(binding.root) {

    override fun bindItem(typed: Any) {
        bindChecklist(typed as ChecklistSectionItem)
    }

    fun bindChecklist(model: ChecklistSectionItem) {
        // A fresh EntranceDetailsAdapter is built on every bind, so a recycled holder never shows
        // items from a previously bound section.
        binding.list.adapter = EntranceDetailsAdapter(itemContracts).apply {
            submitItems(model.items)
        }

        binding.footer.isVisible = model.isPassRequired
    }

}
