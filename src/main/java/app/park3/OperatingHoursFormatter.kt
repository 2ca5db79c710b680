/*
 * Builds a park's hours line from operating-hours responses, asking ParkHoursFormatter for today's
 * hours and the hours for a date, and joins both through a string resource only when they differ.
 */
package app.park3

import android.content.Context
import app.amenities2.ParkHoursFormatter
import app.park.screen.ParkListFormatter
import gov.fendabex.mobileapp.park.data.response.ParksOperatingHoursResponse
import gov.fendabex.mobileapp.R

class OperatingHoursFormatter(private val context: Context) : ParkListFormatter {
    override fun format(data: List<*>): String? {
        val formatter = ParkHoursFormatter(data as List<ParksOperatingHoursResponse>, context)
        val today = formatter.getTodayHours()
        val forDate = formatter.findHoursForDate()
        // Without hours for the date, today's hours (or null) are shown alone.
        if (forDate == null) return today
        // Equal values are shown once, not repeated in the detail string.
        if (today == forDate) return today
        if (today == null) return forDate
        // The localized open or closed label becomes a fixed English word; any other text passes
        // through unchanged.
        val first = when (today) {
            context.getString(R.string.open) -> "Open"
            context.getString(R.string.closed) -> "Closed"
            else -> today
        }
        // Only the second part is lowercased, e.g. "8:00 AM" becomes "8:00 am".
        return context.getString(
            R.string.e_today_hours_detail,
            first,
            forDate.replace("AM", "am").replace("PM", "pm")
        )
    }
}
