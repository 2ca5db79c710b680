/*
 * Creates header row holders by inflating the section header layout into the parent without
 * attaching it, leaving attachment to the RecyclerView. The delegate is keyed by the HEADER item
 * type.
 */
package entrance.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.EntranceItemTypes
import ui.delegates.ItemDelegate
import app.typed.Typed

/**
 * Defines the header items of the list.
 */
class HeaderDelegate : ItemDelegate(EntranceItemTypes.HEADER.invoke()) {

    override fun createViewHolder(parent: ViewGroup, mainList: List<Typed>): HeaderViewHolder =
        HeaderViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_entrance_details_section_header, parent, false
            )
        )
}
