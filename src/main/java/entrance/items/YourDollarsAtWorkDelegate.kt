/*
 * Supplies the funding row type. For EntranceItemTypes.YOUR_DOLLARS_AT_WORK it inflates the
 * dollars-at-work layout without attaching it. It hands the binding and the contract to
 * YourDollarsAtWorkViewHolder, which forwards row taps to that contract.
 */
package entrance.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.typed.Typed
import app.ui.binding.TextPairBinding
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.EntranceItemTypes
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.YourDollarsAtWorkItem
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.contract.YourDollarsAtWorkItemContract
import ui.delegates.ItemDelegate

internal class YourDollarsAtWorkDelegate(private val itemContract: YourDollarsAtWorkItemContract) :
  ItemDelegate(EntranceItemTypes.YOUR_DOLLARS_AT_WORK()) {

  public override fun createViewHolder(
    parent: ViewGroup,
    mainList: List<Typed>
  ): YourDollarsAtWorkViewHolder {
    // attachToRoot is false because RecyclerView attaches row views itself when it lays them out.
    val binding: TextPairBinding = DataBindingUtil.inflate(
      LayoutInflater.from(parent.context),
      R.layout.item_entrance_details_dollars_at_work,
      parent,
      false
    )
    return YourDollarsAtWorkViewHolder(binding, itemContract)
  }
}
