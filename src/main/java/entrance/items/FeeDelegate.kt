/*
 * Creates fee row holders from the expandable_info_item layout and routes payload updates. A
 * change-state payload only refreshes the row's expansion and highlight, while any other payload
 * list falls back to the base binding.
 */
package entrance.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.feature.entrance.domain.model.PassType
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.EntranceItemTypes
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.FeeItem
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.contract.FeeItemContract
import ui.delegates.ItemDelegate
import ui.delegates.ItemViewHolder
import app.typed.Typed

/**
 * Defines the view for a fee item.
 */
class FeeDelegate(
    private val itemContract: FeeItemContract,
    private val passType: PassType,
) : ItemDelegate(EntranceItemTypes.FEE.invoke()) {

    @Suppress("UNCHECKED_CAST")
    override fun bindWithPayloads(
        typed: Typed,
        holder: ItemViewHolder,
        payloads: List<Any>
    ) {
        // Both casts assume this delegate is only asked to bind FeeItem values to holders it
        // created itself; any other type throws ClassCastException.
        updateFee(typed as FeeItem, holder as FeeViewHolder, payloads)
    }

    fun updateFee(
        model: FeeItem,
        holder: FeeViewHolder,
        payloads: List<Any>
    ): Unit = when {
        // contains compares by equality, so the payload must equal the key. When that key arrives
        // alongside other payloads, only the state refresh runs and the others are ignored.
        payloads.contains(PayloadKey.CHANGE_FEE_ITEM_STATE.key()) -> holder.refreshState(model)
        else -> super.bindWithPayloads(model, holder, payloads)
    }

    override fun createViewHolder(parent: ViewGroup, mainList: List<Typed>): FeeViewHolder =
        FeeViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.expandable_info_item, parent, false
            ), itemContract, passType
        )

}
