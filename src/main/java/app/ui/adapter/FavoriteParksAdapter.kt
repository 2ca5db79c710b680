/*
 * Shows favourite parks as a RecyclerView list of names and keeps one of them selected. Each bind
 * formats the park name, styles the row from its selected flag on phones only, and installs a
 * click listener. A click marks the clicked entry selected and the others unselected, then rebinds
 * every row so the highlight moves. It then passes the park to the hosting activity, which must be
 * one of the two favourite-parks listing activities for anything beyond the highlight to happen.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemTitleBinding
import favorite.FavouriteParkDataResponse as FavouriteParkData
import app.format.TextFormatter
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingPhoneActivity
import gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingTabActivity
import app.ui2.SafeClickListener
import app.ui2.UiHelper
import androidx.core.content.ContextCompat

class FavoriteParksAdapter(var context: Context, var favoriteParks: ArrayList<FavouriteParkData>):
    RecyclerView.Adapter<ParkViewHolder>() {

    /**
     * Shared by onBindViewHolder; the click listener captures the position at bind time and reads
     * favoriteParks at that index when clicked.
     */
    fun bindItem(holder: ParkViewHolder, position: Int) {
        // Highlighting is set only on phones. On tablets, background, typeface and text colour are
        // left as they were.
        if (!UiHelper.isTablet(context)) {
            // On phones, selected must be non-null for every bound park, or the !! throws during
            // binding.
            if (favoriteParks[position].selected!!) {
                holder.rootLayout.background = ContextCompat.getDrawable(context, R.color.pale_blue)
                holder.parkNameView.typeface = Typeface.DEFAULT_BOLD
                holder.parkNameView.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                holder.parkNameView.typeface = Typeface.DEFAULT
                holder.parkNameView.setTextColor(ContextCompat.getColor(context, R.color.secondary_text_default_material_light))
                holder.rootLayout.background = ContextCompat.getDrawable(context, android.R.color.white)
            }
        }
        holder.parkNameView.text = TextFormatter.format(favoriteParks[position].parkName)
        holder.itemView.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View?) {
                // The comparison uses equals, so any entry equal to the clicked park is also
                // marked selected.
                favoriteParks.forEach {
                    it.selected = (it == favoriteParks[position])
                }
                // Rebinds all rows, since both the old and the new selection need restyling.
                notifyDataSetChanged()
                favoriteParks[position].selected = true
                // Tablet and phone hosts receive the park through different methods; any other
                // context only gets the list highlight.
                if (context is FavoriteParksNotificationListingTabActivity) {
                    (context as FavoriteParksNotificationListingTabActivity).selectFavoritePark(favoriteParks[position])
                } else if (context is FavoriteParksNotificationListingPhoneActivity) {
                    (context as FavoriteParksNotificationListingPhoneActivity).setFavoritePark(favoriteParks[position])
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParkViewHolder =
        ParkViewHolder(ItemTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = favoriteParks.size

    override fun onBindViewHolder(holder: ParkViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
