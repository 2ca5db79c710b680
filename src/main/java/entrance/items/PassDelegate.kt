/*
 * Creates pass row holders from the pass layout, giving each both the pass and fee contracts. It
 * also routes payload updates, so a change-state payload only updates the expanded state while any
 * other payload list takes the base binding.
 */
package entrance.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.EntranceItemTypes
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.PassItem
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.contract.FeeItemContract
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.contract.PassItemContract
import ui.delegates.ItemDelegate
import ui.delegates.ItemViewHolder
import app.typed.Typed

class PassDelegate(
    private val passItemContract: PassItemContract,
    private val feeItemContract: FeeItemContract
) : ItemDelegate(EntranceItemTypes.PASS.invoke()) {

    @Suppress("UNCHECKED_CAST")
    override fun bindWithPayloads(
        typed: Typed,
        holder: ItemViewHolder,
        payloads: List<Any>
    ) {
        // The casts assume the item is a PassItem bound to a holder this delegate created;
        // otherwise a ClassCastException is thrown.
        updatePass(typed as PassItem, holder as PassItemViewHolder, payloads)
    }

    fun updatePass(model: PassItem, holder: PassItemViewHolder, payloads: List<Any>) = when {
        // The key is checked by equality, so an update carrying it together with other payloads
        // runs only the expanded-state update.
        payloads.contains(PayloadKey.CHANGE_PASS_ITEM_STATE.key()) -> holder.updateExpandedState(model)
        else -> super.bindWithPayloads(model, holder, payloads)
    }

    override fun createViewHolder(parent: ViewGroup, mainList: List<Typed>): PassItemViewHolder =
        PassItemViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_entrance_details_pass, parent, false
            ),
            passItemContract,
            feeItemContract
        )

}
