/*
 * Shows one row per asset. An asset may carry visitor center, place and campground details. Each
 * bind resets the row and then binds every non-null detail through ItemBinder in that order. When
 * more than one detail is present, the last one bound sets the shared views: the name, image,
 * subtitle and click target. Each detail type reports taps through its own callback, and parkCode
 * is passed to every bind.
 */
package ui.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gov.fendabex.mobileapp.park.data.response.AssetsResponse
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse

class AssetsAdapter(
    items: List<AssetsResponse>,
    private val parkCode: String?,
    private val onVisitorCenterClick: (VisitorCenterDataResponse) -> Unit,
    private val onPlaceClick: (PlacesDataResponse) -> Unit,
    private val onCampgroundClick: (CampgroundsDataResponse) -> Unit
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

    override fun onBindViewHolder(
        holder: ItemBinder.ItemViewHolder,
        position: Int
    ) {
        // The reset is needed because each binder below sets only its own views, and a recycled
        // holder may carry an earlier row.
        ItemBinder.resetViewHolder(holder = holder)
        // An asset with none of the three details is left in the reset state: no title, no image
        // load and no click listener.
        with(items[position]) {
            visitorCenterDetails?.let {
                ItemBinder.bindVisitorCenter(
                    holder = holder,
                    parkCode = parkCode,
                    profile = it,
                    onItemClick = onVisitorCenterClick
                )
            }
            placesDetails?.let {
                ItemBinder.bindPlace(
                    holder = holder,
                    parkCode = parkCode,
                    profile = it,
                    onItemClick = onPlaceClick
                )
            }
            campgroundDetails?.let {
                ItemBinder.bindCampground(
                    holder = holder,
                    parkCode = parkCode,
                    profile = it,
                    onItemClick = onCampgroundClick
                )
            }
        }
    }
}
