/*
 * Lists things to do, one per row. Each bind resets the row and fills it through
 * ItemBinder.bindThingToDo, so the footer shows duration and permit information. Taps go to
 * onItemClick.
 */
package ui.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse

class ThingsToDoAdapter(
    items: List<ThingsToDoDataResponse>,
    private val parkCode: String?,
    private val onItemClick: (ThingsToDoDataResponse) -> Unit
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
        // The reset is needed because bindThingToDo sets only the footer views it uses.
        ItemBinder.resetViewHolder(holder = holder)
        ItemBinder.bindThingToDo(
            holder = holder,
            parkCode = parkCode,
            profile = items[position],
            onItemClick = onItemClick
        )
    }
}
