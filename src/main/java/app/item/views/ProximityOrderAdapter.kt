/*
 * Creates proximity order rows by inflating SwitchRowBinding into the parent without attaching it.
 * It hands the binding and the contract given at construction to a ProximityOrderViewHolder, which
 * reports toggles through that contract.
 */
package app.item.views

import android.view.LayoutInflater
import android.view.ViewGroup
import app.exhibit.ItemType
import app.exhibit.ProximityOrderContract
import app.typed.Typed
import app.ui.binding.SwitchRowBinding
import ui.delegates.ItemDelegate

class ProximityOrderAdapter(
    private val itemContract: ProximityOrderContract,
) : ItemDelegate(ItemType.PROXIMITY_ORDER_ITEM.viewType) {

    override fun createViewHolder(
        parent: ViewGroup,
        mainList: List<Typed>,
    ): ProximityOrderViewHolder = SwitchRowBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false,
    ).let { binding ->
        ProximityOrderViewHolder(binding, itemContract)
    }
}
