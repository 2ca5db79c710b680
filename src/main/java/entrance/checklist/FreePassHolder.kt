/*
 * Renders the free-pass checklist row as a styled subtitle built only from string resources, so no
 * field of the bound item is read.
 */
package entrance.checklist

import android.content.Context
import app.text.span.BoldMatchText
import app.text.span.UnderlineMatchText
import app.ui.binding.InfoRowBinding
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.ChecklistItem
import ui.delegates.ItemViewHolder

internal class FreePassHolder(private val binding: InfoRowBinding) :
    ItemViewHolder(binding.root) {

    /**
     * A getter, so the context is read from the root view on each use instead of being stored in a
     * field.
     */
    private val context: Context get() = binding.root.context

    override fun bindItem(item: Any) {
        val model = item as ChecklistItem.FreePassItem
        bindFreePass(model)
    }

    fun bindFreePass(model: ChecklistItem.FreePassItem) {
        // Styling is layered: the base string goes through BoldMatchText, and that result is
        // wrapped by UnderlineMatchText with the highlight string as its keyword.
        binding.subtitleText.text = UnderlineMatchText(
            source = BoldMatchText(
                source = { context.getString(R.string.entrance_assistance_issue_not_have_it) }
            ),
            keyword = context.getString(R.string.entrance_assistance_highlight_free),
        ).text
    }
}
