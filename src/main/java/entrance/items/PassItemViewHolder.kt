/*
 * Binds a PassItem to an expandable card with a header, a description and two nested fee lists.
 * bindItem does the full bind: listeners, texts, visibility, dividers and fresh FeeAdapters, then
 * bindFees. updateExpandedState redoes only the parts that depend on collapsing, and it reuses the
 * adapters from the last full bind. Clicks go to PassItemContract; this holder only reads
 * model.isExpanded and never changes it.
 */
package entrance.items

import android.content.Context
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.text.span.BoldMatchText
import app.ui.binding.ItemPanelBindingBase
import app.ui2.setDebouncedClickListener
import com.bumptech.glide.Glide
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.feature.entrance.domain.model.FeeType
import gov.fendabex.mobileapp.feature.entrance.domain.model.StringResource
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.PassItem
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.contract.FeeItemContract
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.contract.PassItemContract
import ui.delegates.ItemViewHolder

class PassItemViewHolder internal constructor(
  private val binding: ItemPanelBindingBase,
  private val passItemContract: PassItemContract,
  private val feeItemContract: FeeItemContract
) : ItemViewHolder(binding.root) {

  /**
   * Both adapters are created again on each full bind. They stay null until the first bindPass, so
   * an earlier bindFees call submits nothing.
   */
  private var feesAdapter: FeeAdapter? = null
  private var commercialFeesAdapter: FeeAdapter? = null

  private fun requireContext(): Context = binding.root.context

  private fun onToggleClick(item: PassItem, view: View) {
    passItemContract.togglePassItemExpandedState(item)
  }

  private fun onItemClick(item: PassItem, view: View) {
    passItemContract.onPassItemClick(item)
  }

  private fun onReminderClick(view: View) {
    passItemContract.onReservationReminderClick()
  }

  /**
   * A collapsed description shows 2 lines and an expanded one up to 31. The fade, badge text and
   * fee lists then follow the same flag.
   */
  fun updateExpandedState(model: PassItem) {
    binding.detailText.run {
      maxLines = if (model.isExpanded) {
        31
      } else {
        2
      }
    }
    bindFees(model)
  }

  override fun bindItem(item: Any) = bindPass(item as PassItem)

  private fun bindPass(model: PassItem) {
    binding.run {

      root.setDebouncedClickListener { onToggleClick(model, it) }
      actionButton.setDebouncedClickListener { onItemClick(model, it) }
      valueText.setDebouncedClickListener { onReminderClick(it) }

      iconImage.run {
        isVisible = model.imageUrl != null
        Glide.with(context).load(model.imageUrl).into(this)
      }

      captionText.run {
        text = BoldMatchText({
          when (val category = model.category) {
            is StringResource.Simple -> category.text
            is StringResource.Resource -> this@PassItemViewHolder.requireContext().getString(category.id)
          }
        }).text
      }

      subtitleText.text = model.cost
      actionButton.isVisible = model.purchaseUrl != null
      valueText.isVisible = model.showReservationReminder
      detailText.text = model.description
      detailText.isVisible = model.description != null
      // The view-more badge appears only when there is something to expand: a description or at
      // least one fee.
      badgeText.isVisible = model.description != null || model.fees.isNotEmpty()

      val divider = DividerItemDecoration(requireContext(), RecyclerView.VERTICAL)
      // The holder is recycled, so the divider is added only while no decoration is present.
      // Otherwise every rebind would stack another divider.
      if (itemList.itemDecorationCount == 0) itemList.addItemDecoration(divider)
      if (cardList.itemDecorationCount == 0) cardList.addItemDecoration(divider)

      feesAdapter = FeeAdapter(feeItemContract, model.subtype)
      itemList.adapter = feesAdapter

      commercialFeesAdapter = FeeAdapter(feeItemContract, model.subtype)
      cardList.adapter = commercialFeesAdapter

      bindFees(model)
    }
  }

  private fun bindFees(item: PassItem) {
    binding.apply {
      // With a description, the fade drawable covers the text. Without one it covers the content
      // frame, which then stays visible even while collapsed, so the fees still show under the
      // fade.
      val target = if (item.description == null) contentFrame else detailText
      target.foreground = if (item.isExpanded) {
        null
      } else {
        AppCompatResources.getDrawable(root.context, R.drawable.bg_foreground)
      }

      badgeText.text = when (item.isExpanded) {
        true -> requireContext().getString(R.string.passes_detail_view_less)
        false -> requireContext().getString(R.string.passes_detail_view_more)
      }

      contentFrame.isVisible = item.isExpanded || item.description == null

      val fees = item.fees

      // The commercial header and card appear only when the item is expanded and at least one fee
      // has a type found in FeeType.values().
      val showCommercialFees = item.isExpanded
          && fees.any { FeeType.values().contains(it.value.type) }
      titleText.isVisible = showCommercialFees
      card.isVisible = showCommercialFees

      // Commercial fees go to their own list; the main list keeps the rest.
      val commercialFees = fees.filter { FeeType.values().contains(it.value.type) }
      // Removal works by equality. With fees [a, b, c] where only b matches, the main list gets
      // [a, c] and the card list gets [b]; a duplicate of b would also leave the main list.
      feesAdapter?.submitItems(fees - commercialFees.toSet())
      commercialFeesAdapter?.submitItems(commercialFees)
    }
  }

  private companion object
}
