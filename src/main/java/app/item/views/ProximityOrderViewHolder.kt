/*
 * Binds a ProximityOrder to a switch row. The switch shows the model's enabled flag, and a
 * debounced click anywhere on the row calls onFilterToggled with the model. bindItem casts its
 * argument, so other item types fail.
 */
package app.item.views

import android.view.View
import app.exhibit.ProximityOrder
import app.exhibit.ProximityOrderContract
import app.ui.binding.SwitchRowBinding
import app.ui2.setDebouncedClickListener
import ui.delegates.ItemViewHolder

class ProximityOrderViewHolder(
    private val binding: SwitchRowBinding,
    private val itemContract: ProximityOrderContract,
) : ItemViewHolder(binding.root) {

    override fun bindItem(item: Any) {
        bindProximityOrder(item as ProximityOrder)
    }

    fun bindProximityOrder(model: ProximityOrder) {
        binding.root.setDebouncedClickListener {
            onProximityOrderClicked(model, it)
        }
        binding.toggleSwitch.isChecked = model.enabled
    }

    private fun onProximityOrderClicked(model: ProximityOrder, view: View) {
        itemContract.onFilterToggled(model)
    }
}
