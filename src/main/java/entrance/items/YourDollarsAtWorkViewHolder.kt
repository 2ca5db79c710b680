/*
 * Binds a YourDollarsAtWorkItem to a two-line row. The second line names the park through a format
 * string, and the first line is the funding title with link styling added. A tap anywhere on the
 * row is debounced and passed to the contract with the bound item.
 */
package entrance.items

import android.view.View
import app.text.span.BoldMatchText
import app.text.span.ClickableSpanText
import app.ui.binding.TextPairBinding
import app.ui2.setDebouncedClickListener
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.YourDollarsAtWorkItem
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.contract.YourDollarsAtWorkItemContract
import ui.delegates.ItemViewHolder

internal class YourDollarsAtWorkViewHolder(
  private val binding: TextPairBinding,
  private val itemContract: YourDollarsAtWorkItemContract
) : ItemViewHolder(binding.root) {

  private fun requireContext() = binding.root.context

  private fun buildTitle() = requireContext().getString(R.string.passes_your_share_of_funding)

  private fun onDollarsClick(item: YourDollarsAtWorkItem, it: View) {
    itemContract.onYourDollarsAtWorkClick(item)
  }

  override fun bindItem(item: Any) = bindDollarsAtWork(item as YourDollarsAtWorkItem)

  private fun bindDollarsAtWork(model: YourDollarsAtWorkItem) {
    binding.secondText.text = requireContext().getString(
      R.string.passes_funding_of_specific_park,
      model.parkName
    )

    // The same click-to-see-more string is passed both as the text to bold and as the link text.
    // The span's clickAction is empty, so the contract call comes only from the root listener.
    val fullText = requireContext().getString(R.string.passes_click_to_see_more)
    binding.firstText.text = ClickableSpanText(
      source = BoldMatchText({ buildTitle() }, partialBoldText = fullText),
      linkText = fullText,
      linkColor = requireContext().getColor(R.color.secondary_blue_bright),
      clickAction = {}
    ).text

    binding.root.setDebouncedClickListener { onDollarsClick(model, it) }
  }
}
