/*
 * Supplies the timed-reservation row type. It inflates the reservation layout into a
 * ReservationItemViewHolder and lets state-change payloads skip a full rebind.
 */
package entrance.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding.DetailContentBinding
import app.typed.Typed
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.EntranceItemTypes
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.ReservationItem
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.contract.TimedReservationItemContract
import ui.delegates.ItemDelegate
import ui.delegates.ItemViewHolder

internal class ReservationItemDelegate(private val itemContract: TimedReservationItemContract) :
  ItemDelegate(EntranceItemTypes.RESERVATION()) {

  override fun bindWithPayloads(
    model: Typed,
    holder: ItemViewHolder,
    payloads: List<Any>
  ) {
    // The payload must be the enum's ordinal as an Int, not the constant itself, for contains to
    // match. On a match only the description state is refreshed; any other payload list, including
    // an empty one, falls through to the base bind.
    if (payloads.contains(ReservationPayload.CHANGE_TIMED_RESERVATION_ITEM_STATE.ordinal)) {
      (holder as ReservationItemViewHolder).updateDescriptionState(model as ReservationItem)
    } else {
      super.bindWithPayloads(model, holder, payloads)
    }
  }

  public override fun createViewHolder(
    parent: ViewGroup,
    mainList: List<Typed>
  ): ReservationItemViewHolder {
    // attachToRoot is false because RecyclerView adds the row view itself.
    val binding: DetailContentBinding = DataBindingUtil.inflate(
      LayoutInflater.from(parent.context),
      R.layout.item_entrance_details_timed_entry_reservation,
      parent,
      false
    )
    return ReservationItemViewHolder(binding, itemContract)
  }
}
