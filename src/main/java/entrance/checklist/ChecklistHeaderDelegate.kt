/*
 * Supplies the adapter with holders for checklist header rows: the delegate is registered under
 * the checklist header view type and inflates a text-only layout for each new holder.
 */
package entrance.checklist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.TextOnlyBinding
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.EntranceItemTypes
import ui.delegates.ItemDelegate
import app.typed.Typed

internal class ChecklistHeaderDelegate : ItemDelegate(
    viewType = EntranceItemTypes.CHECKLIST_HEADER(),
) {
    /**
     * The layout is inflated with attachToParent false, so it takes its layout params from parent
     * without being added to it here; mainList is not used.
     */
    override fun createViewHolder(parent: ViewGroup, mainList: List<Typed>): ChecklistHeaderHolder {
        return ChecklistHeaderHolder(
            binding = TextOnlyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }
}
