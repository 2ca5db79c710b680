/*
 * Shows the interagency passes prefix text with its hyperlink phrase bold, underlined and
 * coloured, and reports taps on the whole row to the contract.
 */
package entrance.items

import android.content.Context
import android.view.View
import app.text.span.BoldMatchText
import app.text.span.ClickableSpanText
import app.text.span.TextSource
import app.text.span.UnderlineMatchText
import app.ui.binding.DescriptiveItemBinding
import app.ui2.setDebouncedClickListener
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.InteragencyPassesItem
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.contract.InteragencyPassesItemContract
import ui.delegates.ItemViewHolder

class InteragencyPassesViewHolder internal constructor(
    private val binding: DescriptiveItemBinding,
    private val itemContract: InteragencyPassesItemContract
) : ItemViewHolder(binding.root) {

    override fun bindItem(typed: Any) {
        bindInteragency(typed as InteragencyPassesItem)
    }

    private fun buildPrefixText(context: Context): CharSequence = context.getString(
        R.string.interagency_passes_prefix,
    )

    private fun onInteragencyClick(holder: InteragencyPassesViewHolder, view: View) =
        with(holder){ itemContract.onInteragencyPassesItemClick() }

    private fun noOp() {}

    fun bindInteragency(model: InteragencyPassesItem) {
        val context = binding.root.context
        val hyperlink = context.getString(R.string.interagency_hyperlink)
        // The span's own click handler does nothing, and only the resulting text is kept; taps are
        // handled by the root listener set below.
        binding.bodyText.text = ClickableSpanText(
            src = UnderlineMatchText(BoldMatchText(TextSource { buildPrefixText(context) }, hyperlink), hyperlink),
            match = hyperlink,
            color = context.getColor(R.color.appcolor_primary)
            ) { noOp() }.text

        // Set on each bind, replacing any earlier listener. The tap only notifies the contract and
        // passes no item.
        binding.root.setDebouncedClickListener {onInteragencyClick(this, it)}
    }

}
