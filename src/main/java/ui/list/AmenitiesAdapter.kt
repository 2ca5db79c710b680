/*
 * Shows a list of amenities in which one row gathers the visitor centers and places of every park
 * linked to that amenity. Each bind resets the row and then passes each visitor center and place
 * to ItemBinder, together with parkCode. A tap reports the bound object through
 * onVisitorCenterClick or onPlaceClick.
 */
package ui.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gov.fendabex.mobileapp.park.data.response.AmenitiesDataResponse
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse

class AmenitiesAdapter(
    items: List<AmenitiesDataResponse>,
    private val parkCode: String?,
    private val onVisitorCenterClick: (VisitorCenterDataResponse) -> Unit,
    private val onPlaceClick: (PlacesDataResponse) -> Unit
) : RecyclerView.Adapter<ItemBinder.ItemViewHolder>() {
    /**
     * toMutableList makes a copy, so later changes to the caller's list do not reach this adapter.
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
        // The reset comes first because the binders below set only their own views, and a recycled
        // holder may still show an earlier row.
        ItemBinder.resetViewHolder(holder = holder)
        // Every visitor center and place of every related park is bound to the same row
        items[position].parks?.forEach { park ->
            park.visitorCenters?.forEach { visitorCenterResponse ->
                ItemBinder.bindVisitorCenter(
                    holder = holder,
                    parkCode = parkCode,
                    profile = visitorCenterResponse,
                    onItemClick = onVisitorCenterClick
                )
            }
            // Within each park, places are bound after its visitor centers. For the shared views,
            // such as the name and the click target, the last place bound is what remains, or the
            // last visitor center if the park has no places.
            park.places?.forEach { placesDataResponse ->
                ItemBinder.bindPlace(
                    holder = holder,
                    parkCode = parkCode,
                    profile = placesDataResponse,
                    onItemClick = onPlaceClick
                )
            }
        }
    }
}
