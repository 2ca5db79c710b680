/*
 * Binds a ReservationItem to an expandable reservation row. bindReservation sets every field and
 * listener. updateDescriptionState, reached from the delegate's payload path, only resizes the
 * description and reruns bindExpandedState. Expansion is stored in model.isDescriptionExpanded and
 * changed through the contract, never here.
 */
package entrance.items

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import app.text.span.BoldMatchText
import app.ui.binding.DetailContentBinding
import app.ui2.setDebouncedClickListener
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.feature.entrance.domain.model.TimedEntryReservation
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.ReservationItem
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.contract.TimedReservationItemContract
import ui.delegates.ItemViewHolder

internal class ReservationItemViewHolder(
  private val binding: DetailContentBinding,
  private val itemContract: TimedReservationItemContract
) : ItemViewHolder(binding.root) {

  private fun onToggleClick(item: ReservationItem, view: View) {
    itemContract.toggleTimedReservationItemExpandedState(item)
  }

  private fun onItemClick(item: ReservationItem, it: View) {
    itemContract.onTimedReservationItemClick(item)
  }

  private fun onAboutClick(item: ReservationItem, it: View) {
    itemContract.onAboutReservationClick(item)
  }

  override fun bindItem(item: Any) = bindReservation(item as ReservationItem)

  private fun bindReservation(model: ReservationItem) {
    binding.run {
      root.setDebouncedClickListener { onToggleClick(model, it) }
      bindLocation(model.value.location)
      bindDates(model.value)
      nameText.text = model.value.cost

      // A null or blank description hides both the description text and its view-more toggle.
      val description = model.getCombinedDescription()
      val isEmpty = description.isNullOrBlank()
      addressText.isVisible = !isEmpty
      reviewText.isVisible = !isEmpty
      addressText.text = description

      // This must run after the description's visibility is set, because the about link reads
      // addressText.isVisible.
      bindExpandedState(model)
      actionButton.isVisible = model.value.purchaseUrl != null
      actionButton.setDebouncedClickListener { onItemClick(model, it) }
      timeText.setDebouncedClickListener { onAboutClick(model, it) }
    }
  }

  fun updateDescriptionState(model: ReservationItem) {
    binding.run {
      addressText.maxLines = if (model.isDescriptionExpanded) {
        31
      } else {
        2
      }
      bindExpandedState(model)
    }
  }

  private fun bindExpandedState(item: ReservationItem) {
    binding.run {
      // While collapsed, the bg_foreground drawable covers the description; expanding clears it.
      addressText.foreground = if (item.isDescriptionExpanded) {
        null
      } else {
        AppCompatResources.getDrawable(root.context, R.drawable.bg_foreground)
      }

      reviewText.text = root.context.getString(
        if (item.isDescriptionExpanded) {
          R.string.passes_detail_view_less
        } else {
          R.string.passes_detail_view_more
        }
      )

      val hasLink = item.value.informationUrl != null
      // The about link needs a visible description, the expanded state and an information URL; if
      // any one is missing, the link is hidden.
      timeText.isVisible = addressText.isVisible && item.isDescriptionExpanded && hasLink

      bindExceptions(item)
    }
  }

  private fun bindExceptions(item: ReservationItem) {
    binding.run {
      // Exceptions show as a label and text pair, only when they are non-blank and the description
      // is expanded.
      val hasExceptions = !item.value.exceptions.isNullOrBlank()
      openingText.isVisible = hasExceptions && item.isDescriptionExpanded
      phoneText.isVisible = hasExceptions && item.isDescriptionExpanded
      phoneText.text = item.value.exceptions
    }
  }

  private fun bindLocation(location: String?) {
    binding.run {
      val onSite = root.context.getString(R.string.passes_entrance_onsite)
      // A null or blank location gives only the on-site string. A location such as "Gate 2" gives
      // "Gate 2", a space, then that string.
      val text = when (location.isNullOrBlank()) {
        true -> onSite
        else -> "$location $onSite"
      }

      ratingText.text = BoldMatchText({ text }).text
    }
  }

  private fun bindDates(reservation: TimedEntryReservation) {
    binding.run {

      val entryLabel = root.context.getString(R.string.passes_entrance_entry)
      val dates = reservation.dates
      // Without dates the price text is hidden and cleared. With dates it reads the entry label, a
      // space, then the dates as a string.
      val entryText = when (dates != null) {
        true -> BoldMatchText({ "$entryLabel $dates" }, entryLabel).text
        false -> null
      }
      priceText.isVisible = entryText != null
      priceText.text = entryText

      val hasDescription = !reservation.shortDescription.isNullOrBlank()
      distanceText.isVisible = hasDescription
      distanceText.text = reservation.shortDescription
    }
  }

  private companion object
}
