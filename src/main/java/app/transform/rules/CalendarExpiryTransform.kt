package app.transform.rules

import app.transform.GtfsTransformer
import app.transit.gtfs.DateUtils
import gov.fendabex.mobileapp.park.data.response.gtfs.GtfsData
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * A GTFS transformer that automatically rolls over expired calendar and calendar_date entries
 * to the next year.
 *
 * If an entry's end date is in the past, it's shifted forward by one year to the next occurrence.
 */
class CalendarExpiryTransform : GtfsTransformer {

    /**
     * Applies the transformation to the provided GTFS data.
     *
     * @param parkCode The park code (unused in this rule).
     * @param gtfs The complete [GtfsData] object for the feed.
     * @return A new [GtfsData] object with updated calendar entries.
     */
    override fun transform(parkCode: String, gtfs: GtfsData): GtfsData {
        // Resolve the agency's time zone for accurate date comparisons.
        val tz = resolveAgencyZone(gtfs)
        // One timestamp is taken for the whole pass, so every entry is compared against the same
        // moment.
        val nowMs =
            Calendar.getInstance(tz, Locale.US).apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis

        // Process the calendar.txt entries.
        val cal =
            gtfs.calendars.map { c ->
                // Get the millisecond epoch for the service's end date.
                val endMs = dateToMillis(c.endDate, tz)

                // If the service has expired, shift its start and end dates to the next year.
                if (endMs != null && endMs < nowMs) {
                    // Only one year is added, so an entry that ended over a year ago still lies in
                    // the past afterwards. An unparseable date is kept as it was.
                    val newStart = shiftToNextYear(c.startDate, tz) ?: c.startDate
                    val newEnd = shiftToNextYear(c.endDate, tz) ?: c.endDate
                    c.copy(startDate = newStart, endDate = newEnd)
                } else {
                    c
                }
            }

        // Process the calendar_dates.txt entries.
        val cd =
            gtfs.calendarDates.map { cd ->
                // Get the millisecond epoch for the exception date.
                val ms = dateToMillis(cd.date, tz)
                // If the date is in the past, shift it to the next year.
                if (ms != null && ms < nowMs) {
                    val newDate = shiftToNextYear(cd.date, tz) ?: cd.date
                    cd.copy(date = newDate)
                } else {
                    cd
                }
            }

        return gtfs.copy(
            calendars = cal,
            calendarDates = cd,
        )
    }

    /**
     * Resolves the [TimeZone] for the agency, with a fallback to the device's default.
     */
    private fun resolveAgencyZone(gtfs: GtfsData): TimeZone {
        // Only the first agency's time zone is used, even if the feed lists several agencies.
        val tzString = gtfs.agency.firstOrNull()?.agencyTimezone
        val tz = tzString?.let { DateUtils.parseTimeZone(it) }
        return tz ?: TimeZone.getDefault()
    }

    /**
     * Shifts a date to the same day in the next calendar year.
     *
     * The format is `year * 10000 + month * 100 + day`. For example, 20231031 becomes 20241031.
     *
     * @param dateInt The date in `YYYYMMDD` integer format.
     * @param tz The time zone to use for calculation.
     * @return The new, shifted date in `YYYYMMDD` format, or `null` if the input is invalid.
     */
    private fun shiftToNextYear(dateInt: Int, tz: TimeZone): Int? {
        val y = dateInt / 10000
        val m = (dateInt / 100) % 100
        val d = dateInt % 100
        if (y !in 1900..2100 || m !in 1..12 || d !in 1..31) return null

        val cal = Calendar.getInstance(tz, Locale.US)
        cal.clear()
        // Calendar is lenient by default, so an impossible day rolls over: 20230231 is read as 3
        // March 2023 and returns 20240303.
        cal.set(y, m - 1, d, 0, 0, 0)
        cal.set(Calendar.MILLISECOND, 0)
        // Adding a year to 29 February gives 28 February: 20240229 becomes 20250228.
        cal.add(Calendar.YEAR, 1)

        val newY = cal.get(Calendar.YEAR)
        val newM = cal.get(Calendar.MONTH) + 1
        val newD = cal.get(Calendar.DAY_OF_MONTH)
        return newY * 10000 + newM * 100 + newD
    }

    /**
     * Converts a `YYYYMMDD` integer date to a millisecond epoch timestamp.
     *
     * @param dateInt The date in `YYYYMMDD` format.
     * @param tz The time zone to use for the conversion.
     * @return The corresponding timestamp in milliseconds, or `null` if the input is invalid.
     */
    private fun dateToMillis(dateInt: Int, tz: TimeZone): Long? {
        val y = dateInt / 10000
        val m = (dateInt / 100) % 100
        val d = dateInt % 100
        if (y !in 1900..2100 || m !in 1..12 || d !in 1..31) return null

        val cal = Calendar.getInstance(tz, Locale.US)
        cal.clear()
        cal.set(y, m - 1, d, 0, 0, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.timeInMillis
    }
}
