/*
 * Lists tours, one per row. Each bind resets the row and fills it through ItemBinder.bindTour,
 * showing stops and the duration range. Taps go to onItemClick.
 */
package ui.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse

class ToursAdapter(
    items: List<ToursDataResponse>,
    private val parkCode: String?,
    private val onItemClick: (ToursDataResponse) -> Unit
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
        // The reset hides rows such as the footer that another bind may have shown.
        ItemBinder.resetViewHolder(holder = holder)
        ItemBinder.bindTour(
            holder = holder,
            parkCode = parkCode,
            profile = items[position],
            onItemClick = onItemClick
        )
    }
}
