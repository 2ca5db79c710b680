/*
 * Creates parking checklist holders under the parking view type. Each holder inflates a
 * button-card layout and gets the parking contract, which its learn-more button uses to report
 * clicks.
 */
package entrance.checklist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ButtonCardBinding
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.EntranceItemTypes
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.contract.ChecklistContract
import ui.delegates.ItemDelegate
import app.typed.Typed

internal class ParkingDelegate(
    private val itemContract: ChecklistContract.ParkingItemContract,
) : ItemDelegate(
    viewType = EntranceItemTypes.CHECKLIST_PARKING(),
) {
    /**
     * Every holder made by this delegate shares the same itemContract instance.
     */
    override fun createViewHolder(parent: ViewGroup, mainList: List<Typed>): ParkingItemHolder {
        return ParkingItemHolder(
            binding = ButtonCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            itemContract = itemContract,
        )
    }
}
