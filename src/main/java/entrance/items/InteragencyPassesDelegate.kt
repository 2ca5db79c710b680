package entrance.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.EntranceItemTypes
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.contract.InteragencyPassesItemContract
import ui.delegates.ItemDelegate
import app.typed.Typed

class InteragencyPassesDelegate(
    private val itemContract: InteragencyPassesItemContract
) : ItemDelegate(EntranceItemTypes.INTERAGENCY_PASSES.ordinal) {
    /**
     * Uses the descriptive item layout. The contract receives clicks on the whole row.
     */
    override fun createViewHolder(parent: ViewGroup, mainList: List<Typed>): InteragencyPassesViewHolder =
        InteragencyPassesViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.descriptive_item, parent, false
            ),
            itemContract
        )

}
