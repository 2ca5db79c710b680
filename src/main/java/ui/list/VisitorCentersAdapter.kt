/*
 * Lists visitor centers, one per row. Each bind resets the row and fills it through
 * ItemBinder.bindVisitorCenter, which also stores today's hours and status on the item. Taps go to
 * onItemClick.
 */
package ui.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse

class VisitorCentersAdapter(
    items: List<VisitorCenterDataResponse>,
    private val parkCode: String?,
    private val onItemClick: (VisitorCenterDataResponse) -> Unit
) : RecyclerView.Adapter<ItemBinder.ItemViewHolder>() {
    /**
     * toMutableList makes a copy, so later changes to the caller's list do not show here.
     */
    private val items = items.toMutableList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemBinder.ItemViewHolder {
        return ItemBinder.createViewHolder(parent = parent)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemBinder.ItemViewHolder, position: Int) {
        // The reset comes first so that the hours row appears only when this center has hours.
        ItemBinder.resetViewHolder(holder = holder)
        ItemBinder.bindVisitorCenter(
            holder = holder,
            parkCode = parkCode,
            profile = items[position],
            onItemClick = onItemClick
        )
    }
}
