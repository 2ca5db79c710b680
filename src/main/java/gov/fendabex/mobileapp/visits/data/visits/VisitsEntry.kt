/*
 * Holds one visit record keyed by park code and year, plus helpers that turn epoch milliseconds
 * into a year, a display label and local midnight.
 */
package gov.fendabex.mobileapp.visits.data.visits

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The default id joins park code and year, so park "abcd" in 2021 gives "abcd2021"; a null year
 * becomes the text null.
 */
data class VisitsEntry(
    val parkCode: String,
    val year: Int?,
    val startDate: Long?,
    val endDate: Long?,
    val pinOrder: Int,
    val hasManualDates: Boolean,
    val id: String = "$parkCode$year"
) {
    companion object {

        /**
         * Reads the calendar year of an epoch-millisecond value in the default time zone.
         */
        fun Long.extractYear(): Int {
            val timeInMillis = this
            return Calendar.getInstance().apply {
                this.timeInMillis = timeInMillis
            }[Calendar.YEAR]
        }

        // Year alone, or "MMM year" when the visit starts and ends in the same month
        fun VisitsEntry.getDate(): String {
            val start = startDate
            val end = endDate
            if (year == null) {
                return ""
            }
            return if (start != null && end != null) {
                // Manually entered dates fall back to the bare year.
                if (hasManualDates) {
                        year.toString()
                    } else {
                        val startVisit = Date(start)
                        val endVisit = Date(end)
                        val yearFormat = SimpleDateFormat("yyyy", Locale.US)
                        val monthFormat = SimpleDateFormat("MMM", Locale.US)
                        // Dates in different calendar years show the stored year, the same month
                        // shows e.g. "Jun 2021", and otherwise the start date's year shows.
                        if (yearFormat.format(startVisit) != yearFormat.format(endVisit)) {
                            year.toString()
                        } else if (monthFormat.format(startVisit) == monthFormat.format(endVisit)) {
                            monthFormat.format(startVisit) + " " + year
                        } else {
                            yearFormat.format(startVisit)
                        }
                    }
                } else {
                    year.toString()
                }
        }

        /**
         * Truncates an epoch-millisecond value to midnight of the same local day.
         */
        fun Long.removeClockTime(): Long {
            val timeInMillis = this
            return Calendar.getInstance().apply {
                this.timeInMillis = timeInMillis
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
        }
    }
}
