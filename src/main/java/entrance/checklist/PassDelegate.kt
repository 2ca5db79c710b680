/*
 * Creates pass checklist holders under the pass view type. Each holder inflates a button-card
 * layout and gets the pass contract, which receives both the phrase tap and the buy button tap.
 */
package entrance.checklist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ButtonCardBinding
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.EntranceItemTypes
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.contract.ChecklistContract
import ui.delegates.ItemDelegate
import app.typed.Typed

internal class PassDelegate(
    private val itemContract: ChecklistContract.PassItemContract,
) : ItemDelegate(
    viewType = EntranceItemTypes.CHECKLIST_PASS(),
) {
    /**
     * Every holder made by this delegate shares the same itemContract instance.
     */
    override fun createViewHolder(parent: ViewGroup, mainList: List<Typed>): PassItemHolder {
        return PassItemHolder(
            binding = ButtonCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            itemContract = itemContract,
        )
    }
}
