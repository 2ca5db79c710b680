/*
 * Shows a year's holidays as one line per holiday, with each holiday name bold, underlined,
 * coloured and tappable, plus a caption built from the year. The text is assembled as nested
 * TextSource wrappers, each adding bold, underline and a click span for one name over the previous
 * source.
 */
package entrance.items

import app.text.span.BoldMatchText
import app.text.span.ClickableSpanText
import app.text.span.TextSource
import app.text.span.UnderlineMatchText
import app.ui.binding.SecondaryTextPairBinding as SecondaryTextPairItemBinding
import app.ui2.setStyledText
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.feature.entrance.domain.model.Holiday
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.HolidaysItem
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.contract.HolidayItemContract
import ui.delegates.ItemViewHolder
import java.util.StringJoiner

class HolidayViewHolder internal constructor(
    private val binding: SecondaryTextPairItemBinding,
    private val itemContract: HolidayItemContract
): ItemViewHolder(binding.root) {

    private val context
        get() = binding.root.context

    override fun bindItem(typed: Any) {
        bindHoliday(typed as HolidaysItem)
    }

    private fun buildHolidayText(item: HolidaysItem, holder: HolidayViewHolder): CharSequence {
        // Example: two holidays yield "date1 — name1" and "date2 — name2" joined by a newline; an
        // empty list yields an empty string.
        val sj = StringJoiner("\n")
        item.value.items.map {
            "${it.date} — ${holder.context.getString(it.name)}"
        }.forEach { sj.add(it) }

        return sj.toString()
    }

    private fun onHolidayClick(holder: HolidayViewHolder, holiday: Holiday) =
        with(holder){ itemContract.onHolidayHighlightClick(holiday) }

    fun bindHoliday(model: HolidaysItem) {
        // Each loop pass wraps the current source, so with n holidays the final text carries n
        // styling layers. Each layer matches one holiday's name.
        var txt: TextSource = TextSource { buildHolidayText(model, this) }
        model.value.items.forEach {
            val name =context.getString(it.name)
            val highlightedTxt = ClickableSpanText(
                src = UnderlineMatchText(BoldMatchText(txt, name), name), match = name,  color = context.getColor(R.color.appcolor_primary)
            ) { onHolidayClick(this@HolidayViewHolder, it) }

            txt = highlightedTxt
        }
        binding.firstText.setStyledText(txt)

        binding.secondText.text = context.getString(R.string.days, model.value.year)
    }

}
