/*
 * Lists places, one per row. Each bind resets the row, fills it through ItemBinder.bindPlace with
 * parkCode, and passes taps to onItemClick.
 */
package ui.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse

class PlacesAdapter(
    items: List<PlacesDataResponse>,
    private val parkCode: String?,
    private val onItemClick: (PlacesDataResponse) -> Unit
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
        // The reset clears what a recycled holder showed before, since bindPlace sets only its own
        // views.
        ItemBinder.resetViewHolder(holder = holder)
        ItemBinder.bindPlace(
            holder = holder,
            parkCode = parkCode,
            profile = items[position],
            onItemClick = onItemClick
        )
    }
}
