/*
 * Creates holders for the free-pass checklist row under its own view type, each inflating an
 * info-row layout; no contract is passed because this row reports no clicks.
 */
package entrance.checklist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.InfoRowBinding
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.EntranceItemTypes
import ui.delegates.ItemDelegate
import app.typed.Typed

internal class FreePassDelegate : ItemDelegate(
    viewType = EntranceItemTypes.CHECKLIST_FREE_PASS(),
) {
    override fun createViewHolder(parent: ViewGroup, mainList: List<Typed>): FreePassHolder {
        return FreePassHolder(
            binding = InfoRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }
}
