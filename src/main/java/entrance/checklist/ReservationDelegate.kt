/*
 * Creates reservation checklist holders under the reservation view type. Each holder inflates a
 * button-card layout and gets the reservation contract, which receives both taps on the
 * reservation name and taps on the reserve button.
 */
package entrance.checklist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ButtonCardBinding
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.EntranceItemTypes
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.contract.ChecklistContract
import ui.delegates.ItemDelegate
import app.typed.Typed

internal class ReservationDelegate(
    private val itemContract: ChecklistContract.ReservationItemContract,
) : ItemDelegate(
    viewType = EntranceItemTypes.CHECKLIST_RESERVATION(),
) {
    /**
     * mainList is not used, and every holder made here shares the same itemContract.
     */
    override fun createViewHolder(
        parent: ViewGroup,
        mainList: List<Typed>,
    ): ReservationItemHolder {
        return ReservationItemHolder(
            binding = ButtonCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            itemContract = itemContract,
        )
    }
}
