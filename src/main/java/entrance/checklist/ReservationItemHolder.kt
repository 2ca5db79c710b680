/*
 * Binds the reservation checklist card from the item's reservation value. bindName builds a
 * clickable subtitle from the location, bindDates fills the caption and title, and the reserve
 * button depends on a purchase URL. Both helpers are extensions on the binding, so they run inside
 * the with(binding) scope of bindReservation. Name taps go to onReservationClick and button taps
 * to onReserve on the contract, each with the full model.
 */
package entrance.checklist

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
import gov.fendabex.mobileapp.feature.entrance.domain.model.ChecklistReservation
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.ChecklistItem
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.contract.ChecklistContract
import java.util.Locale
import ui.delegates.ItemViewHolder

internal class ReservationItemHolder(
    private val binding: ButtonCardBinding,
    private val itemContract: ChecklistContract.ReservationItemContract,
) : ItemViewHolder(binding.root) {

    override fun bindItem(item: Any) {
        val model = item as ChecklistItem.ReservationItem
        bindReservation(model)
    }

    fun bindReservation(model: ChecklistItem.ReservationItem) = with(binding) {
        bindName(model)
        bindDates(model.value)
        // A null purchase URL only hides the button; its text and debounced listener are set only
        // when a URL exists.
        button.apply {
            isVisible = model.value.purchaseUrl != null
            model.value.purchaseUrl?.let {
                text = root.context.getString(R.string.entrance_button_get_reservation)
                debounceOnClick { onReserveClick(model, it) }
            }
        }
        iconImage.setImageResource(R.drawable.ic_calendar)
    }

    private fun ButtonCardBinding.bindName(model: ChecklistItem.ReservationItem) {
        // With location "North Gate" the name is "North Gate " followed by this fallback in its
        // original case. A null or blank location gives the fallback with its first character
        // uppercased, so a fallback of "in-park reservation" would become "In-park reservation".
        val fallback = root.context.getString(R.string.entrance_in_park_reservation)
        // Prefix the location when known, otherwise capitalize the plain label
        val name = model.value.location?.takeUnless { it.isBlank() }?.let {
            "$it $fallback"
        } ?: fallback.replaceFirstChar {
            it.uppercase(Locale.ROOT)
        }
        // The whole name is the clickable text, so the span covers the full label, including any
        // location prefix.
        this.subtitleText.setStyledText(
            ClickableSpanText(
                source = UnderlineMatchText(source = BoldMatchText(source = { name })),
                clickableText = name,
                color = ContextCompat.getColor(root.context, android.R.color.black),
                onClick = { onReservationClick(model) },
            )
        )
    }

    /**
     * With label key K and dates D, the caption reads "K D" with K bolded; the title shows the
     * description.
     */
    private fun ButtonCardBinding.bindDates(reservation: ChecklistReservation) {
        val labelKey = root.context.getString(R.string.entrance_assistance_label_key)

        // Null dates skip the builder and leave dates null.
        val dates = reservation.dates?.let {
            BoldMatchText(
                source = {
                    "$labelKey $it"
                },
                keyword = labelKey,
            ).text
        }
        // A null dates value hides the caption and also clears its text.
        captionText.isVisible = dates != null
        captionText.text = dates
        // Null or blank descriptions hide the title, while the text is still assigned, so a blank
        // description is set but not shown.
        titleText.isVisible = reservation.description?.isNotBlank() == true
        titleText.text = reservation.description
    }

    private fun onReservationClick(item: ChecklistItem.ReservationItem) {
        itemContract.onReservationClick(item)
    }

    /**
     * view is unused; the contract receives the whole model.
     */
    private fun onReserveClick(item: ChecklistItem.ReservationItem, view: View) {
        itemContract.onReserve(item)
    }
}
