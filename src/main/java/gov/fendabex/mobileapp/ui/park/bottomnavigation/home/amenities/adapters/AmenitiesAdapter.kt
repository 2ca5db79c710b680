/*
 * Shows one card per key of a map from amenity names to amenity lists, in sorted key order. Each
 * bind re-sorts the keys, sets the card's margins, label and icon. A click packs that key's list
 * into an AmenitiesResponse, stores it as JSON in the activity's shared preferences storage and
 * then asks the presenter to open it.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.ui.binding.CardSimpleBinding
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.AmenitiesDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.view.activities.AmenitiesGroupingActivity
import app.amenities2.AmenityIconMapper
import app.ui2.SafeClickListener
import contract.AmenitiesGroupingContract

internal class AmenitiesAdapter(
    private val activity: AmenitiesGroupingActivity,
    private val items: HashMap<String, List<AmenitiesDataResponse>?>,
    private val presenter: AmenitiesGroupingContract,
    private val parkCode: String,
    private val parkName: String,
    private val onItemSelected: (name: String) -> Unit
) : RecyclerView.Adapter<AmenitiesAdapter.AmenityViewHolder>() {

    /**
     * Sorted copy of the map keys, rebuilt on every bind. A card's position indexes into it, so
     * position 0 shows the smallest key.
     */
    private var keys: ArrayList<String>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmenityViewHolder {
        val binding = CardSimpleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AmenityViewHolder(binding)

    }

    override fun getItemCount(): Int {
        // There is one card per map key, including keys whose list is null. Such cards show but do
        // nothing when clicked.
        return items.size
    }

    override fun onBindViewHolder(holder: AmenityViewHolder, position: Int) {
        val margin = activity.resources.getDimensionPixelSize(R.dimen.margin_regular)
        val marginSm = activity.resources.getDimensionPixelSize(R.dimen.margin_sm)
        // Integer division rounds down, so a margin_sm of 11 px gives 5 px on the inner side.
        val marginSmHalf = marginSm / 2

        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Even and odd positions mirror each other: even ones take the full margin at the start
        // and the half margin at the end, and odd ones the reverse.
        if (position % 2 == 0) {
            layoutParams.marginStart = margin
            layoutParams.marginEnd = marginSmHalf
        } else {
            layoutParams.marginStart = marginSmHalf
            layoutParams.marginEnd = margin
        }
        val set = items.keys
        // Sorting keeps the order independent of HashMap iteration order.
        this.keys = ArrayList(set.sortedWith(NameComparator()));
        holder.bind(keys!![holder.adapterPosition])
    }

    private class NameComparator : Comparator<String> {
        override fun compare(amenities: String?, other: String?): Int {
            // compareValues puts null first and then uses String order, which is case-sensitive:
            // "Zoo" sorts before "atm".
            return compareValues(amenities, other)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position.
        return position;
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class AmenityViewHolder(
        private val binding: CardSimpleBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Returns the mapper's resource id, or 0 when it has none. The mapper is asked twice when
         * it has one.
         */
        private fun resolveAmenityIcon(name: String): Int {
            val iconMapper = AmenityIconMapper
            if (iconMapper.getAmenityIconRes(name, activity) != 0) {
                return iconMapper.getAmenityIconRes(name, activity)
            }
            return 0
        }

        fun bind(name: String?) {
            name?.let {
                // The match ignores case, so "Souvenirs" also gets the localized label. Other
                // names show as given.
                if (name.equals("souvenirs", true))
                    binding.textView.text = itemView.context.resources.getString(R.string.amenities_souvenirs)
                else
                    binding.textView.text = name
                val iconRes = resolveAmenityIcon(name)
                binding.imageView.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        itemView.context.resources,
                        // default icon when no amenity-specific icon exists
                        if (iconRes == 0) R.drawable.amenities_adapter else iconRes,
                        null
                    )
                )

                binding.cardView.setOnClickListener(object : SafeClickListener() {
                    override fun onSafeClick(view: View?) {
                        // A null or absent list for this name makes the click do nothing, which
                        // also guards the !! below.
                        if (items[name] != null) {
                            onItemSelected(name)
                            val amen = AmenitiesResponse()
                            // total is the list size as text, so a list of 3 amenities gives "3".
                            amen.total = items.get(name)!!.size.toString()
                            amen.amenities = items.get(name)

                            val gson = Gson()
                            val amenitiesResponseType = object : TypeToken<AmenitiesResponse>() {}.type
                            // Gson ignores the Moshi @Json names, so this JSON uses the property
                            // names, such as amenities rather than data.
                            val value = gson.toJson(amen, amenitiesResponseType)
                            // The JSON is stored before openAmenity runs, and the same object is
                            // also passed to it directly.
                            activity.sharedPreferencesStorage.amenitiesList = value
                            presenter.openAmenity(
                                name, itemView.context.getString(
                                    R.string.toolbar_title_amenities_items
                                ), parkCode, parkName, amen
                            )
                        }
                    }
                })
            }
        }

    }


}
