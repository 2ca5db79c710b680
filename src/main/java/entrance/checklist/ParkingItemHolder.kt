/*
 * Binds the parking checklist card: fixed resource strings fill the subtitle and title, the
 * caption is hidden, and the learn-more button is shown only when the item has a details URL. A
 * button tap goes through a debounced listener to onLearnMoreClick, which hands the URL to the
 * parking contract.
 */
package entrance.checklist

import android.view.View
import androidx.core.view.isVisible
import app.text.span.BoldMatchText
import app.ui.binding.ButtonCardBinding
import app.ui2.setDebouncedClickListener as debounceOnClick
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.ChecklistItem
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.contract.ChecklistContract
import ui.delegates.ItemViewHolder

internal class ParkingItemHolder(
    private val binding: ButtonCardBinding,
    private val itemContract: ChecklistContract.ParkingItemContract,
) : ItemViewHolder(binding.root) {

    override fun bindItem(item: Any) {
        val model = item as ChecklistItem.ParkingItem
        bindParking(model)
    }

    fun bindParking(model: ChecklistItem.ParkingItem) = with(binding) {
        val context = root.context
        subtitleText.text = BoldMatchText(
            source = {
                context.getString(R.string.entrance_assistance_parking_learn_more)
            }
        ).text
        // The caption has no content on this card, so it is set to GONE on every bind.
        captionText.visibility = View.GONE
        titleText.text = context.getString(R.string.entrance_assistance_parking_header)

        button.apply {
            text = context.getString(
                R.string.entrance_button_learn_more
            )
            // The listener is set again on each bind and captures the current model, so a reused
            // holder reports the item it now shows.
            debounceOnClick { onLearnMoreClick(model, it) }
            // A parking item with detailsUrl = null shows only its text and icon, with no button.
            isVisible = model.detailsUrl != null
        }

        iconImage.setImageResource(R.drawable.ic_car)
    }

    /**
     * The URL is checked for null again before calling the contract; view is unused.
     */
    private fun onLearnMoreClick(item: ChecklistItem.ParkingItem, view: View) {
        item.detailsUrl?.let { itemContract.onLearnMoreParking(it) }
    }
}
