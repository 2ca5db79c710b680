/*
 * Binds the pass checklist card. The subtitle makes the what-is-pass phrase bold, underlined and
 * clickable, the caption bolds a label key inside the buy caption, the title is hidden, and a buy
 * button appears only when the model has a purchase URL. Phrase taps reach the contract through
 * onPassClick and button taps through onBuyClick, each carrying the whole model.
 */
package entrance.checklist

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.text.span.BoldMatchText
import app.text.span.ClickableSpanText
import app.text.span.UnderlineMatchText
import app.ui.binding.ButtonCardBinding
import app.ui2.setDebouncedClickListener as debounceOnClick
import app.ui2.setStyledText
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.ChecklistItem
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.contract.ChecklistContract
import ui.delegates.ItemViewHolder

internal class PassItemHolder(
    private val binding: ButtonCardBinding,
    private val itemContract: ChecklistContract.PassItemContract,
) : ItemViewHolder(binding.root) {

    /**
     * A getter, so the context is read from the root view on each use instead of being stored.
     */
    private val context: Context get() = binding.root.context

    override fun bindItem(item: Any) {
        val model = item as ChecklistItem.PassItem
        bindPass(model)
    }

    fun bindPass(model: ChecklistItem.PassItem) = with(binding) {
        // Read once so the same string is both the displayed source and the clickable match, which
        // keeps the click span on exactly that phrase.
        val whatIsPass = context.getString(R.string.entrance_what_is_pass)
        // ClickableSpanText wraps the underlined, bold text, colors the clickable part black, and
        // on a tap calls onPassClick with the model bound here.
        subtitleText.setStyledText(
            ClickableSpanText(
                source = UnderlineMatchText(
                    source = BoldMatchText(source = { whatIsPass })
                ),
                clickableText = whatIsPass,
                color = ContextCompat.getColor(context, android.R.color.black),
                onClick = { onPassClick(model) },
            )
        )

        // The label key is the keyword, so only that part of the buy caption is bolded.
        captionText.text = BoldMatchText(
            source = { context.getString(R.string.entrance_buy_map_caption) },
            keyword = context.getString(R.string.entrance_assistance_label_key),
        ).text

        // This card uses no title, so it is set to GONE on every bind.
        titleText.visibility = View.GONE

        // With a null URL the button is only hidden; its text and listener are set only when a URL
        // exists.
        button.isVisible = model.passPurchaseUrl != null
        model.passPurchaseUrl?.let {
            button.apply {
                text = context.getString(R.string.entrance_app_all_trails_label)
                debounceOnClick { onBuyClick(model, it) }
            }
        }

        iconImage.setImageResource(R.drawable.ic_trails_nps)
    }

    private fun onPassClick(item: ChecklistItem.PassItem) {
        itemContract.onPassClick(item)
    }

    /**
     * view is unused; the contract receives the whole model, not just its URL.
     */
    private fun onBuyClick(item: ChecklistItem.PassItem, view: View) {
        itemContract.onBuyPass(item)
    }
}
