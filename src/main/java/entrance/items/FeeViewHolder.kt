/*
 * Binds a fee entry to an expandable row. bindFee fills the badge, title, cost and optional detail
 * blocks, then applies the expanded state, while refreshState reapplies only that state for
 * partial updates. Taps on the row and on the show-more link are forwarded to the contract, the
 * row tap together with the pass type. Each optional text block hides its views when blank, so a
 * reused holder never shows stale text.
 */
package entrance.items

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.binding.ExpandableInfoItemBinding
import app.ui2.setDebouncedClickListener
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.feature.entrance.domain.model.FeeType
import gov.fendabex.mobileapp.feature.entrance.domain.model.PassType
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.FeeItem
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.contract.FeeItemContract
import ui.delegates.ItemViewHolder

/**
 * Displays a [FeeItem] with an expandable details section.
 */
class FeeViewHolder internal constructor(
    private val binding: ExpandableInfoItemBinding,
    private val itemContract: FeeItemContract,
    private val passType: PassType,
) : ItemViewHolder(binding.root) {

    /**
     * Read from the bound root view on each access rather than stored.
     */
    private val context: Context
        get() = binding.root.context

    override fun bindItem(typed: Any) {
        bindFee(typed as FeeItem)
    }

    private fun setCost(cost: String?) {
        binding.cost.isVisible = !cost.isNullOrBlank()
        binding.cost.text = cost
    }

    private fun setDescription(description: String?) {
        binding.description.isVisible = !description.isNullOrBlank()
        binding.description.text = description
    }

    private fun setExceptions(exceptions: String?) {
        // The title and the body share one visibility flag, so the title never appears without
        // text under it.
        val visible = !exceptions.isNullOrBlank()
        binding.exceptionsTitle.isVisible = visible
        binding.exceptionsDescription.isVisible = visible
        binding.exceptionsDescription.text = exceptions
    }

    /**
     * Changes the states of the rooview, text and icon to match the model's expaned state
     */
    private fun setHighlighted(isHighlighted: Boolean) {
        // Expanded rows get the secondary background and primary-coloured label, cost and arrow;
        // collapsed rows get a transparent background with black text.
        val background = if (isHighlighted) R.color.appcolor_background2
        else android.R.color.transparent
        binding.rootLayout.setBackgroundColor(
            ContextCompat.getColor(binding.root.context, background)
        )

        val txtColor = if (isHighlighted) R.color.appcolor_primary else android.R.color.black
        val textColor = ContextCompat.getColor(context, txtColor)
        binding.labelOne.setTextColor(textColor)
        binding.cost.setTextColor(textColor)
        binding.iconImage.setColorFilter(textColor)
    }

    private fun bindTitle(item: FeeItem) {
        // Example: a COMMERCIAL fee named "Bus" becomes the commercial_only string formatted with
        // "Bus", while "Commercial Bus" keeps its name so the word is not repeated. If dates are
        // present, they are appended in parentheses after either label.
        val startsWithCommercial = item.value.name.startsWith("commercial", ignoreCase = true)
        binding.labelOne.text = when {
            item.value.type == FeeType.COMMERCIAL && !startsWithCommercial ->
                context.getString(R.string.commercial_only, item.value.name)

            else -> item.value.name
        }.let {
            val dates = item.value.dates
            if (dates != null) "$it ($dates)" else it
        }
    }

    private fun bindExpansion(item: FeeItem) {
        binding.feeDetails.isVisible = item.isExpanded

        /* the flip should be, well, flipped. If the item is expanded,
        its 180deg, otherwise its not rotated
         */
        binding.iconImage.rotation = if (item.isExpanded) 180f else 0f
    }

    private fun setPaymentDescription(description: String?) {
        val visible = !description.isNullOrBlank()
        binding.purchaseTitle.isVisible = visible
        binding.purchaseDescription.isVisible = visible
        binding.purchaseDescription.text = description
    }

    private fun onFeeClick(
        holder: FeeViewHolder,
        item: FeeItem,
        text: View
    ) = with(holder) { itemContract.onFeeItemClick(passType, item) }

    /**
     * Changes the state of the current view
     *
     * @param model the model to configure the view to.
     */
    fun refreshState(model: FeeItem) {
        bindExpansion(model)
        setHighlighted(model.isExpanded)
    }

    fun bindFee(model: FeeItem) {
        // Listeners are replaced on every bind, so a tap always reports the model currently shown
        // rather than one from an earlier position.
        binding.root.setDebouncedClickListener { onFeeClick(this, model, it) }

        // A null image id clears the badge, so a recycled holder drops the previous row's icon.
        model.imageId?.let { binding.badgeIcon.setImageResource(it) }
            ?: binding.badgeIcon.setImageDrawable(null)
        bindTitle(model)

        setCost(model.value.cost)
        setDescription(model.value.description)
        setPaymentDescription(model.value.paymentDescription)
        setExceptions(model.value.exceptions)
        bindExpansion(model)
        setHighlighted(model.isExpanded)
        // The link is shown for any non-null URL, and its click listener is attached either way.
        binding.showMore.isVisible = model.value.showMoreUrl != null
        binding.showMore.setDebouncedClickListener { itemContract.onShowMoreFeeClick(model) }

    }

}
