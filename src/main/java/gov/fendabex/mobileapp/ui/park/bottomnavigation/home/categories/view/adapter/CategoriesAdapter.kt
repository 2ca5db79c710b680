/*
 * Two RecyclerView adapters for the categories listing screen. CategoriesAdapter shows one card
 * per activity key of a map, sorted by name, with column-based margins and an icon, and on tap
 * stores that activity's things-to-do as JSON in the host activity's storage before asking the
 * presenter to show them. CategoryListingAdapter shows one row per asset, binding each non-null
 * detail through ItemBinder and sending its click to the matching presenter method.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.categories.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.ui.binding.CardItemBinding
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.ActivitiesDataResponse
import gov.fendabex.mobileapp.park.data.response.AssetsResponse
import ui.list.ItemBinder
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.categories.view.activity.CategoriesListingActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.thingstodo.entity.ThingsToDoResponse
import app.amenities2.ActivityIcons
import listing.CategoriesListingPresenter
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import app.ui2.UiHelper

/**
 * Categories Adapter class for the specified things to do list.
 */
class CategoriesAdapter(
    private val activity: CategoriesListingActivity,
    private val parkName: String,
    private val parkCode: String,
    private val screenName: String,
    private val thingsToDoByActivity: Map<ActivitiesDataResponse, List<ThingsToDoDataResponse>?>,
    private val context: Context,
    private val presenter: CategoriesListingPresenter,
) : RecyclerView.Adapter<CategoriesAdapter.CategoryViewHolder>() {

    /**
     * Sorted once at construction, so later changes to the map's keys are not reflected; its size
     * equals the map's size because keys are unique.
     */
    private var sortedActivities: ArrayList<ActivitiesDataResponse>? =
        ArrayList(thingsToDoByActivity.keys.sortedWith(ActivityNameComparator()))

    /**
     * compareValues orders a null name before any non-null name, so unnamed activities come first.
     */
    class ActivityNameComparator : Comparator<ActivitiesDataResponse> {
        override fun compare(
            o1: ActivitiesDataResponse,
            o2: ActivitiesDataResponse,
        ): Int = compareValues(o1.name, o2.name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding: CardItemBinding =
            CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(
            binding
        )
    }


    override fun getItemCount(): Int {
        // Same count as sortedActivities, since that list holds exactly the map's keys.
        return thingsToDoByActivity.size
    }

    override fun onBindViewHolder(viewHolder: CategoryViewHolder, i: Int) {
        bindItem(viewHolder, i)
    }

    /**
     * Bind the given view holder with the category given.
     *
     * Update the view elements content.
     *
     * @param holder        the view binding holder
     * @param position      the adapter position of the item
     */
    fun bindItem(holder: CategoryViewHolder, position: Int) {
        // The holder's own params are changed in place, so the new margins apply at its next
        // layout.
        val lp: RecyclerView.LayoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        applyItemMargins(position, lp)
        // Margins use the position argument while the data uses bindingAdapterPosition.
        holder.bind(sortedActivities?.get(holder.bindingAdapterPosition))
    }

    /**
     * Calculate the horizontal margins for the given item position and apply them.
     *
     * Correctly show on wide screens and rotation.
     *
     * @param position the position of the item to be processed
     * @param lp       the layout params of the item view
     */
    private fun applyItemMargins(position: Int, lp: RecyclerView.LayoutParams) {
        // Two columns on tablets, three otherwise; on a phone position 4 gives column 1 with inner
        // margins on both sides, and position 5 gives column 2 with an inner start and outer end
        // margin.
        val count = if (UiHelper.isTablet(context)) 2 else 3
        val column = position % count
        val outMargin =
            context.resources.getDimensionPixelSize(R.dimen.card_view_left_right_margin)
        // Halved so two neighbouring cards together leave one full horizontal gap between them.
        val inMargin =
            context.resources.getDimensionPixelSize(R.dimen.card_view_horizontal_margin) / 2
        lp.setMarginStart(if (column == 0) outMargin else inMargin)
        lp.setMarginEnd(if ((column == count - 1)) outMargin else inMargin)
    }

    /**
     * View holder to host and manage the category search result record UI.
     */
    inner class CategoryViewHolder(private val binding: CardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Bind the attributes of the object to the view UI.
         *
         * @param thingsToDoData the ActivitiesDataResponse data object
         */
        fun bind(thingsToDoData: ActivitiesDataResponse?) = with(itemView) {
            // A null item leaves the recycled holder's previous text, icon and click listener
            // untouched.
            thingsToDoData?.let {
                val labelText = thingsToDoData.name
                binding.labelText.text = labelText

                // The name is trimmed before the icon lookup; a null name gives a null icon, and
                // setImageDrawable(null) clears the image.
                val iconRes = thingsToDoData.name?.trim()?.let {
                    ActivityIcons.getIconResource(it, context)
                }

                binding.imageView.setImageDrawable(
                    iconRes?.let { ResourcesCompat.getDrawable(this.resources, it, null) }
                )

                // Total is the list size, or null when the map holds null for this activity.
                val thingsToDoResponse = ThingsToDoResponse()
                thingsToDoResponse.total = thingsToDoByActivity[thingsToDoData]?.size
                thingsToDoResponse.thingsToDo = thingsToDoByActivity[thingsToDoData]

                // The click uses the response built at bind time, not one read when tapped.
                itemView.setOnClickListener { v: View -> onItemClick(thingsToDoResponse, thingsToDoData, v) }
            }
        }
    }

    private fun onItemClick(
        thingsToDoResponse: ThingsToDoResponse,
        thingsToDoData: ActivitiesDataResponse,
        v: View,
    ) {
        // The TypeToken gives Gson the declared type used to build the JSON, which is written to
        // the activity's storage before the presenter call.
        val gson = Gson()
        val listType = object : TypeToken<ThingsToDoResponse?>() {}.type
        activity.sharedPreferencesStorage.thingsToDoList = gson.toJson(thingsToDoResponse, listType)
        presenter.showThingsToDo(
            parkName, parkCode, screenName, thingsToDoData.name,
            thingsToDoResponse
        )
    }

}

/**
 * Rows of a location category's assets: each visitor center, place or campground opens its details
 * through the presenter, and a nested location category opens its own listing.
 */
class CategoryListingAdapter(
    private val activity: CategoriesListingActivity,
    private val parkName: String,
    private val parkCode: String,
    private val screenName: String,
    private val assets: List<AssetsResponse>,
    private val context: Context,
    private val presenter: CategoriesListingPresenter,
) : RecyclerView.Adapter<ItemBinder.ItemViewHolder>() {

    /**
     * Holder creation and layout are left to ItemBinder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemBinder.ItemViewHolder =
        ItemBinder.createViewHolder(parent = parent)

    override fun getItemCount(): Int = assets.size

    override fun onBindViewHolder(holder: ItemBinder.ItemViewHolder, position: Int) {
        // Reset first because holders are recycled and only non-null fields are bound below, so
        // stale content would otherwise remain.
        ItemBinder.resetViewHolder(holder = holder)
        with(assets[position]) {
            // All non-null fields are applied in order, from location category to campground, so
            // one asset can run several of these bindings.
            locationCategory?.let { category ->
                holder.binding.nameLabel.text = category.title
                // Tapping the row opens the nested location category's own listing through the
                // presenter.
                holder.binding.rootLayout.setOnClickListener {
                    presenter.showLocationCategory(category, parkName, parkCode)
                }
            }
            visitorCenterDetails?.let {
                ItemBinder.bindVisitorCenter(holder, parkCode, it) { center ->
                    presenter.showVisitorCenter(center, parkName, parkCode)
                }
            }
            placesDetails?.let {
                ItemBinder.bindPlace(holder, parkCode, it) { place ->
                    presenter.showPlaces(place, parkName, parkCode)
                }
            }
            campgroundDetails?.let {
                ItemBinder.bindCampground(holder, parkCode, it) { campground ->
                    presenter.showCampgrounds(campground, parkName, parkCode)
                }
            }
        }
    }
}
