/*
 * Creates holiday row holders from the secondary text pair layout under the HOLIDAYS item type.
 * Each holder is handed the holiday contract, so taps on highlighted holiday names can be
 * reported.
 */
package entrance.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.EntranceItemTypes
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.contract.HolidayItemContract
import ui.delegates.ItemDelegate
import app.typed.Typed

class HolidayDelegate(
    private val itemContract: HolidayItemContract
) : ItemDelegate(EntranceItemTypes.HOLIDAYS.invoke()) {

    /**
     * The same contract instance is shared by every holder this delegate creates.
     */
    override fun createViewHolder(parent: ViewGroup, mainList: List<Typed>): HolidayViewHolder =
        HolidayViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.secondary_text_pair_item, parent, false
            ),
            itemContract
        )

}
