package entrance.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ListHeaderBinding
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.EntranceItemTypes
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.contract.EntranceDetailsItemContracts
import ui.delegates.ItemDelegate
import app.typed.Typed

/**
 * The delegate for the checklist section. Its view contains a list that holds all the items of
 * the section.
 */
class ChecklistDelegate(
    private val itemContracts: EntranceDetailsItemContracts
) : ItemDelegate(EntranceItemTypes.CHECKLIST.invoke()) {

    /**
     * Inflates the header layout without attaching it to the parent, because the RecyclerView
     * attaches the holder's view itself; mainList is not used here.
     */
    override fun createViewHolder(parent: ViewGroup, mainList: List<Typed>): ChecklistViewHolder =
        ChecklistViewHolder(
            ListHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            itemContracts
        )

}
