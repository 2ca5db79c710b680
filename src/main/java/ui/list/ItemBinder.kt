/*
 * Provides the single row holder and layout that all list adapters here share, plus one public
 * bind method for each item type: visitor centers, places, campgrounds, tours and things to do.
 * Adapters create holders through createViewHolder. Each bind method sets the name, loads the
 * first image through loadImage, sets a plain-text subtitle and puts a click listener on the row
 * root. Visitor centers and campgrounds also go through bindOperatingHours. That method fills the
 * hours row and writes the formatted hours and open status back onto the response object. The
 * object keeps no state of its own.
 */
package ui.list

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProfileDetailBinding
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse
import gov.fendabex.mobileapp.park.data.response.ParksOperatingHoursResponse
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import app.imagemodel.ImageType
import app.park.images.fromParkImageResponse
import java.util.Locale
import app.ui2.ContentFormatter
import app.amenities2.ParkHoursFormatter
import app.amenities2.ParkImageLoader

/**
 * Binds every list row type onto the same ProfileDetailBinding layout. Each bind method sets only
 * the views its type uses, so resetViewHolder must run first on a recycled holder. Otherwise
 * values from the previous row stay visible.
 */
// The row's image, click target and status label, under the names this binder uses.
private val ProfileDetailBinding.commonListImageIV get() = avatar
private val ProfileDetailBinding.divider get() = rootLayout
private val ProfileDetailBinding.openStatusTV get() = actionText

object ItemBinder {
    /**
     * Holds the inflated binding so the bind methods can reach every view of the row. The
     * binding's root becomes the row view.
     */
    class ItemViewHolder(val binding: ProfileDetailBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Binds a visitor center with a title of up to two lines, its first image, its hours and its
     * description. includeStatusLabel is off, so hours that read as always open still get the
     * hours prefix.
     */
    fun bindVisitorCenter(
        holder: ItemViewHolder,
        parkCode: String?,
        profile: VisitorCenterDataResponse,
        onItemClick: (VisitorCenterDataResponse) -> Unit
    ) {
        holder.binding.apply {
            nameLabel.text = profile.name
            // Two lines here overrides the one-line default that resetViewHolder sets.
            nameLabel.maxLines = 2
            nameLabel.ellipsize = TextUtils.TruncateAt.END
            loadImage(parkCode, profile.images, commonListImageIV)
            // The callbacks store the shown hours and status on the profile itself, so the object
            // later passed to onItemClick carries the values from its last bind.
            bindOperatingHours(
                holder = holder,
                operatingHours = profile.operatingHours,
                includeStatusLabel = false,
                onTodayHours = { profile.todaysHours = it },
                onStatus = { profile.openClosedStatus = it }
            )
            // subtitle is nullable in the binding, so the description is set only when that view
            // exists.
            subtitle?.let {
                ContentFormatter.setPlainText(
                    content = profile.description,
                    textView = it
                )
            }
            // The listener sits on the row root, and resetViewHolder clears it before the next
            // bind.
            divider.setOnClickListener { onItemClick(profile) }
        }
    }

    /**
     * Binds a place with no hours row. It uses title rather than name, uses listingDescription as
     * the subtitle, and shows the general label in detailTwo, which resetViewHolder otherwise
     * hides.
     */
    fun bindPlace(
        holder: ItemViewHolder,
        parkCode: String?,
        profile: PlacesDataResponse,
        onItemClick: (PlacesDataResponse) -> Unit
    ) {
        holder.binding.apply {
            detailTwo.visibility = View.VISIBLE
            detailTwo.text = root.context.getString(R.string.general_label)
            nameLabel.text = profile.title
            loadImage(parkCode, profile.images, commonListImageIV)
            subtitle?.let {
                ContentFormatter.setPlainText(
                    content = profile.listingDescription,
                    textView = it
                )
            }
            divider.setOnClickListener { onItemClick(profile) }
        }
    }

    /**
     * Binds a campground like a visitor center, but with a one-line title and includeStatusLabel
     * on. With that flag on, always-open hours are shown without the hours prefix.
     */
    fun bindCampground(
        holder: ItemViewHolder,
        parkCode: String?,
        profile: CampgroundsDataResponse,
        onItemClick: (CampgroundsDataResponse) -> Unit
    ) {
        holder.binding.apply {
            nameLabel.text = profile.name
            nameLabel.maxLines = 1
            nameLabel.ellipsize = TextUtils.TruncateAt.END
            loadImage(parkCode, profile.images, commonListImageIV)
            bindOperatingHours(
                holder = holder,
                operatingHours = profile.operatingHours,
                includeStatusLabel = true,
                onTodayHours = { profile.todaysHours = it },
                onStatus = { profile.openClosedStatus = it }
            )
            subtitle?.let {
                ContentFormatter.setPlainText(
                    content = profile.description,
                    textView = it
                )
            }
            divider.setOnClickListener { onItemClick(profile) }
        }
    }

    /**
     * Binds a tour into the extra row: the title converted to plain text, the number of stops and
     * the duration range.
     */
    fun bindTour(
        holder: ItemViewHolder,
        parkCode: String?,
        profile: ToursDataResponse,
        onItemClick: (ToursDataResponse) -> Unit
    ) {
        holder.binding.apply {
            val resources = this.root.context.resources
            extraRow.visibility = View.VISIBLE
            loadImage(parkCode, profile.images, commonListImageIV)
            this.nameLabel.text = ContentFormatter.toPlainTextOrEmpty(profile.title)
            this.nameLabel.maxLines = 1
            this.nameLabel.ellipsize = TextUtils.TruncateAt.END
            // When stops is null the value stays null. Otherwise the count both picks the plural
            // form and fills it; for 3 stops, the form for 3 is used with 3 as its argument.
            this.extraValue.text = profile.stops?.size?.let {
                this.root.context.resources.getQuantityString(R.plurals.stops_label, it, it)
            }
            // durationMin, durationMax and durationUnit fill the tour_duration_value format in
            // that order.
            this.extraLabel.text = resources.getString(
                /* id = */ R.string.tour_duration_value,
                /* ...formatArgs = */ profile.durationMin,
                profile.durationMax,
                profile.durationUnit
            )
            subtitle?.let {
                ContentFormatter.setPlainText(
                    content = profile.description,
                    textView = it
                )
            }
            divider.setOnClickListener { onItemClick(profile) }
        }
    }

    /**
     * Binds a thing to do into the footer row. The footer shows the duration when there is one,
     * and shows the permit label and detailOne when fees may apply.
     */
    fun bindThingToDo(
        holder: ItemViewHolder,
        parkCode: String?,
        profile: ThingsToDoDataResponse,
        onItemClick: (ThingsToDoDataResponse) -> Unit
    ) {
        holder.binding.apply {
            val resources = this.root.context.resources
            this.footerRow.visibility = View.VISIBLE
            loadImage(parkCode, profile.images, this.commonListImageIV)
            this.nameLabel.text = profile.title
            // The title stays on one line when a duration or fee line is shown below it
            if (
                !profile.duration.isNullOrEmpty() ||
                profile.doFeesApply.toString().lowercase() == "true"
            ) {
                this.nameLabel.maxLines = 1
                this.nameLabel.ellipsize = TextUtils.TruncateAt.END
            }
            this.footerValue.text = profile.duration
            // A null or empty duration hides its view, so no blank line is left.
            this.footerValue.visibility = if (
                profile.duration.isNullOrEmpty()
            ) View.GONE else View.VISIBLE
            // doFeesApply is compared as text, ignoring case. Only text equal to "false" hides the
            // permit label, so a null value, whose text is "null", shows it. The title clamp
            // above, by contrast, needs the text "true".
            val needsPermit = profile.doFeesApply.toString().lowercase() != "false"
            this.footerText.text = if (needsPermit) {
                resources.getString(R.string.permit_required_label)
            } else ""
            this.footerText.visibility = if (needsPermit) View.VISIBLE else View.GONE
            this.detailOne.visibility = if (needsPermit) View.VISIBLE else View.GONE
            subtitle?.let {
                ContentFormatter.setPlainText(
                    content = profile.shortDescription,
                    textView = it
                )
            }
            divider.setOnClickListener { onItemClick(profile) }
        }
    }

    /**
     * Fills the action row using ParkHoursFormatter. statusText gets the formatted hours for the
     * date, and openStatusTV gets today's status in capitals on a rounded badge. onTodayHours
     * receives the formatted hours and onStatus receives the capitalised status. Each callback
     * runs only when its text is non-empty.
     */
    private fun bindOperatingHours(
        holder: ItemViewHolder,
        operatingHours: List<ParksOperatingHoursResponse>?,
        includeStatusLabel: Boolean,
        onTodayHours: (String) -> Unit,
        onStatus: (String) -> Unit,
    ) {
        // With no hours, the row stays as resetViewHolder left it: actionRow hidden and nothing
        // written back.
        if (operatingHours.isNullOrEmpty()) return

        holder.binding.apply {
            val context = root.context
            actionRow.visibility = View.VISIBLE
            val parkHoursFormatter = ParkHoursFormatter(operatingHours, context)
            val hours = parkHoursFormatter.findHoursForDate()
            if (!hours.isNullOrEmpty()) {
                // "Always open" text is shown as is; other hours get the hours prefix
                val hoursValue = if (
                    includeStatusLabel &&
                    hours.contains(context.getString(R.string.always_open_text), ignoreCase = true)
                ) {
                    // AM and PM are lowered, so "9:00 AM - 5:00 PM" is shown as "9:00 am - 5:00
                    // pm".
                    hours.replace("AM", "am").replace("PM", "pm")
                } else {
                    context.getString(R.string.campground_hours, hours)
                        .replace("AM", "am")
                        .replace("PM", "pm")
                }
                statusText.text = hoursValue
                // The formatted text, not the raw hours, is what the caller stores.
                onTodayHours(hoursValue)
            }

            val todaysHours = parkHoursFormatter.getTodayHours()
            openStatusTV.visibility = if (todaysHours.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!todaysHours.isNullOrEmpty()) {
                // Locale.ROOT keeps the upper-casing the same whatever the device language is.
                val status = todaysHours.uppercase(Locale.ROOT)
                openStatusTV.text = status
                // The comparison uses the text before upper-casing, so it matches only when
                // today's hours equal the open_24_hrs string exactly. That case gets the 24-hour
                // badge and keeps statusText visible. Every other status uses the plain badge and
                // hides statusText.
                openStatusTV.background = if (todaysHours == context.getString(R.string.open_24_hrs)) {
                    ResourcesCompat.getDrawable(
                        /* res = */ context.resources,
                        /* id = */ R.drawable.rounded_corner_24_hrs,
                        /* theme = */ null
                    )
                } else {
                    ResourcesCompat.getDrawable(
                        /* res = */ context.resources,
                        /* id = */ R.drawable.rounded_corner,
                        /* theme = */ null
                    )
                }
                statusText.visibility = if (todaysHours == context.getString(R.string.open_24_hrs)) {
                    View.VISIBLE
                } else View.GONE
                // Reports the upper-cased text, the same text the badge shows.
                onStatus(status)
            }
        }
    }

    /**
     * attachToParent is false because RecyclerView adds the row to the list itself.
     */
    fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        val binding = ProfileDetailBinding.inflate(
            /* inflater = */ LayoutInflater.from(
                /* context = */ parent.context
            ),
            /* parent = */ parent,
            /* attachToParent = */ false
        )
        return ItemViewHolder(binding)
    }

    /**
     * Returns every view the bind methods touch to its default: optional rows and labels hidden,
     * texts cleared, a one-line ellipsised title and no click listener. openStatusTV and
     * statusText are made visible again because bindOperatingHours may have hidden them for an
     * earlier row.
     */
    fun resetViewHolder(holder: ItemViewHolder) {
        holder.binding.apply {
            divider.setOnClickListener(null)
            nameLabel.text = null
            nameLabel.maxLines = 1
            nameLabel.ellipsize = TextUtils.TruncateAt.END
            detailTwo.visibility = View.GONE
            detailTwo.text = null
            actionRow.visibility = View.GONE
            openStatusTV.visibility = View.VISIBLE
            openStatusTV.text = null
            statusText.visibility = View.VISIBLE
            statusText.text = null
            extraRow.visibility = View.GONE
            extraValue.text = null
            extraLabel.text = null
            footerRow.visibility = View.GONE
            footerValue.text = null
            footerText.text = null
            detailOne.visibility = View.GONE
            subtitle?.text = null
        }
    }

    /**
     * Uses only the first image in the list, as a low-level image for the given park, with
     * light_gray as the default background. A null or empty list passes a null item.
     */
    private fun loadImage(
        parkCode: String?,
        images: List<DataParkImageResponse?>?,
        imageView: ImageView
    ) {
        val image = fromParkImageResponse(
            item = images?.firstOrNull(),
            imageType = ImageType.LowLevel,
            parkCode = parkCode,
            defaultBackground = R.color.light_gray
        )
        // A new ParkImageLoader is built from the view's context on each call.
        ParkImageLoader(
            context = imageView.context
        ).display(
            imageView = imageView,
            model = image
        )
    }
}
