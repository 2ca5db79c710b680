/*
 * Bundles the date shown, two picker buttons, dialog visibility and their callbacks for a date
 * picker. A timestamp counts as selectable only if it passes every predicate in the private rule
 * list.
 */
package calendar

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class EventsCalendarModel(
    val date: Date,
    val startPickerBtn: Btn,
    val endPickerBtn: Btn,
    val dialogVisible: Boolean,
    val onDialogClick: () -> Unit,
    val onDateSelected: (Long?) -> Unit,
    private val selectableDateRules: List<(Long) -> Boolean>,
) {

    fun isDateSelectable(timestamp: Long): Boolean {

        if (selectableDateRules.isEmpty()) return true

        return selectableDateRules.all { rule -> rule(timestamp) }
    }

    /**
     * Formats with Locale.US, so month names stay English whatever the device locale is.
     */
    val formattedDate: String
        get() = SimpleDateFormat(DATE_FORMAT, Locale.US).format(date)

    data class Btn(
        val enabled: Boolean,
        val onClick: () -> Unit
    )

    companion object {
        private const val DATE_FORMAT = "MMMM d, yyyy"
    }
}
