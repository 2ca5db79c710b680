/*
 * Shows a list of volunteer opportunities in a RecyclerView, one ReaderPageBinding row per item.
 * onCreateViewHolder inflates a fresh binding for each holder. onBindViewHolder takes the item at
 * the position and passes it, with the adapter's park name, to OpportunityViewHolder.bind. That
 * method fills in the park name, title, date range, age group and difficulty, and attaches a
 * listener that opens the item's community link. On phones the row also gets the short
 * description, a title ending in a caret icon and the raw difficulty text, while on tablets the
 * title is set without formatting.
 */
package park.volunteer

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.style.ImageSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ReaderPageBinding
import app.ui2.ContentFormatter
import app.ui2.SafeClickListener
import app.ui2.UiHelper
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.opportunity.VolunteerOpportunitiesDataResponse

/**
 * parkName must be non-null by the time rows are bound, because onBindViewHolder asserts it with
 * !!.
 */
class VolunteerOpportunityAdapter(
    private val context: Context,
    private val opportunities: ArrayList<VolunteerOpportunitiesDataResponse>,
    private var parkName: String?,
    private var compact: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    class OpportunityViewHolder constructor(
        private val binding: ReaderPageBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The generic binding slots are given row meanings here: valueThree shows the park,
         * valueTwo the title, valueOne the dates, headerText the age heading, labelOne the ages
         * and labelTwo the difficulty.
         */
        private val parkNameView: TextView = binding.valueThree
        private val jobTitleView: TextView = binding.valueTwo
        private val durationView: TextView = binding.valueOne
        private val ageGroupTitleView: TextView = binding.headerText
        private val ageGroupView: TextView = binding.labelOne
        private val complexityView: TextView = binding.labelTwo

        // Shows the first two entries and a count of the remaining ones.
        private fun formatSuitability(suitability: String): String {
            val suitabilities = splitSuitability(suitability)

            // Examples: "Kids;Teens;Adults;Seniors" gives "Kids, Teens and 2 more", "Adults" gives
            // "Adults", and "Kids;Teens" falls to the last branch and gives "Kids, Teens".
            return if (suitabilities.isNotEmpty() && suitabilities.size > 2) {
                "${suitabilities[0]}, ${suitabilities[1]} and ${suitabilities.size - 2} more"
            } else if (suitabilities.isNotEmpty() && suitabilities.size == 1) {
                "${suitabilities[0]}"
            } else {
                "${suitabilities[0]}, ${suitabilities[1]}"
            }
        }

        /**
         * Entries are not trimmed, so "Kids; Teens" yields " Teens" with its leading space.
         */
        private fun splitSuitability(suitability: String) = suitability.split(";")


        private fun bindAgeGroup(opportunity: VolunteerOpportunitiesDataResponse) {
            val suitability = opportunity.suitabilityC

            // A null value hides both the heading and the value and clears the text, so a recycled
            // row does not keep the previous item's age group.
            if(suitability!=null) {
                ageGroupTitleView.text = itemView.context.getString(R.string.age_group)
                ageGroupTitleView.visibility = View.VISIBLE
                ageGroupView.visibility = View.VISIBLE
                ageGroupView.text = formatSuitability(suitability)
            } else {
                ageGroupTitleView.visibility = View.GONE
                ageGroupView.visibility = View.GONE
                ageGroupView.text = ""
            }
        }

        private fun bindDifficulty(difficulty: String) {
            // Only these three exact strings are matched. Any other value leaves the text and icon
            // as they were last set on this view.
            when (difficulty) {
                "Not Difficult" -> {
                    complexityView.text = "Not Difficult"
                    complexityView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_difficulty_not_difficult,
                        0,
                        0,
                        0
                    )
                }
                "Average" -> {
                    complexityView.text = "Average"
                    complexityView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_difficulty_average,
                        0,
                        0,
                        0
                    )
                }
                "Strenuous" -> {
                    complexityView.text = "Strenuous"
                    complexityView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_difficulty_strenuous,
                        0,
                        0,
                        0
                    )
                }
            }
        }


        fun bind(opportunities: VolunteerOpportunitiesDataResponse, parkName: String) {
            val context = binding.root.context

            parkNameView.text = ContentFormatter.toPlainTextOrEmpty(parkName)

            val difficulty = opportunities.difficultyLevlC

            // labelThree is asserted non-null only on the non-tablet path, which means the phone
            // layout is expected to contain it.
            if (!UiHelper.isTablet(context)) {
                val label = binding.labelThree!!
                if (opportunities.shortDescC.isNullOrEmpty().not()) {
                    // A blank text is set explicitly in the other branch so a recycled row drops
                    // the earlier item's description.
                    ContentFormatter.setPlainText(opportunities.shortDescC, label)
                } else {
                    label.text = ""
                }

                val text = ContentFormatter.toPlainTextOrEmpty(opportunities.name) + " $"
                // Example: the name "Trail Crew" becomes "Trail Crew $", and the index is 11, so
                // the span covers that last character. indexOf finds the first "$", so if the name
                // itself contains one, the icon lands there instead.
                val index = text.indexOf("$")
                val spn = Spannable.Factory.getInstance().newSpannable(text)

                // The trailing "$" is replaced by a caret icon.
                if (index > -1) {
                    spn.setSpan(
                        ImageSpan(
                            binding.root.context,
                            R.drawable.ic_caret,
                            ImageSpan.ALIGN_BASELINE
                        ),
                        index,
                        index + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                jobTitleView.text = spn

                bindAgeGroup(opportunities)

                // This raw value is replaced by the call to bindDifficulty below whenever the
                // value matches one of its three strings.
                complexityView.text = difficulty

            } else {
                jobTitleView.text = opportunities.name
            }
            val start = ContentFormatter.formatLongDateChecked(opportunities.startDateC)
            val end = ContentFormatter.formatLongDateChecked(opportunities.endDateC)
            val range = "$start - $end"
            // The spoken form uses "to" instead of the dash that is displayed.
            durationView.contentDescription = "$start to $end"
            durationView.text = range

            bindAgeGroup(opportunities)

            // Both null and empty difficulty are shown as Average, with its icon.
            if (difficulty.isNullOrEmpty()) {
                bindDifficulty(difficulty = "Average")
            } else {
                bindDifficulty(difficulty = difficulty)
            }

            // A new listener is attached on every bind, so a recycled row always opens the link of
            // the item it currently shows.
            binding.extraLayout.setOnClickListener(CommunityLinkClickListener(opportunities, this))


        }

        class CommunityLinkClickListener(
            private val response: VolunteerOpportunitiesDataResponse,
            private val holder: OpportunityViewHolder
        ) :
            SafeClickListener() {

            override fun onSafeClick(v: View?) {
                val intent = Intent(Intent.ACTION_VIEW)
                val url = response.communityLinkC
                // The link's string form is tested against the platform's web URL pattern, and a
                // link that does not match makes the tap do nothing.
                val 웹적합 = Patterns.WEB_URL.matcher(url.toString()).matches()

                if (웹적합) {
                    try {
                        intent.data = Uri.parse(url)
                        // If no installed app can handle the view intent, the exception is caught
                        // and the tap has no visible effect.
                        holder.itemView.context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // Exception is intentionally ignored
                    }
                }
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The index comes from the position argument.
        val opportunity = opportunities[position]
        if (holder is OpportunityViewHolder) {
            // A holder of any other type is left unbound. The !! throws if parkName is null.
            holder.bind(opportunity, parkName!!)
        }
    }

    override fun getItemCount(): Int {
        return opportunities.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated with the parent's context and is not attached to the parent;
        // RecyclerView adds it itself.
        val binding = ReaderPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OpportunityViewHolder(binding)
    }

    override fun getItemId(position: Int): Long {
        // Every position reports the same id, 0.
        return 0L
    }
}
