/*
 * Provides date helpers for transit schedules that work in an explicit time zone: calendar-day
 * arithmetic on epoch milliseconds, display formatting, and packed yyyymmdd integers with month
 * and season lookups. toDateInt and toMillis convert between a Calendar day and the packed form,
 * and getMonth reads the month that getSeason expects. parseTimeZone rejects unknown zone ids
 * instead of accepting the GMT fallback.
 */
package app.transit.gtfs

import app.transit.overlay.TransitScheduleMapper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal object DateUtils {
    fun startOfDay(timeMillis: Long, tz: TimeZone): Long {
        val cal = Calendar.getInstance(tz)
        cal.timeInMillis = timeMillis
        // Zeroing every field below the day gives that day's local midnight in tz, whatever hour
        // the input had.
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.timeInMillis
    }

    fun addDays(timeMillis: Long, tz: TimeZone, days: Int): Long {
        val cal = Calendar.getInstance(tz)
        cal.timeInMillis = timeMillis
        // Adds calendar days, so a step across a daylight-saving change can be 23 or 25 hours
        // rather than 24.
        cal.add(Calendar.DAY_OF_MONTH, days)
        return cal.timeInMillis
    }

    fun isSameDay(timeMillis: Long, timeZone: TimeZone): Boolean {
        // Compares against the device clock's current day, so the result changes once midnight
        // passes.
        val today = startOfDay(System.currentTimeMillis(), timeZone)
        return startOfDay(timeMillis, timeZone) == today
    }

    fun addDaysAlt(
        timeMillis: Long,
        tz: TimeZone,
        days: Int,
    ): Long {
        val cal = Calendar.getInstance(tz)
        cal.timeInMillis = timeMillis
        cal.add(Calendar.DAY_OF_MONTH, days)
        return cal.timeInMillis
    }

    fun formatTimestamp(
        timeMillis: Long,
        timeZone: TimeZone,
    ): String {
        val timeFormat =
            SimpleDateFormat("h:mm a", Locale.US).apply {
                this.timeZone = timeZone
            }
        val dateFormat =
            SimpleDateFormat("M/d/yy", Locale.US).apply {
                this.timeZone = timeZone
            }

        val timeText = timeFormat.format(Date(timeMillis))
        // Today's times show only as h:mm a, for example 3:05 PM, while other days put M/d/yy and
        // a comma in front.
        return if (isSameDay(timeMillis, timeZone)) {
            timeText
        } else {
            dateFormat.format(Date(timeMillis)) + ", " + timeText
        }
    }

    fun toDateInt(cal: java.util.Calendar): Int {
        val y = cal.get(java.util.Calendar.YEAR)
        // Calendar months count from zero, so one is added before packing the values as
        // y*10000+m*100+d.
        val m = cal.get(java.util.Calendar.MONTH) + 1
        val d = cal.get(java.util.Calendar.DAY_OF_MONTH)
        return y * 10000 + m * 100 + d
    }

    fun getMonth(dateInt: Int): Int = (dateInt / 100) % 100

    fun toMillis(dateInt: Int, timeZone: TimeZone): Long {
        val year = dateInt / 10000
        val month = (dateInt / 100) % 100
        val day = dateInt % 100
        val cal = Calendar.getInstance(timeZone).apply {
            // clear() drops the current time of day, so the result is midnight at the start of
            // that day in timeZone.
            clear()
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month - 1)
            set(Calendar.DAY_OF_MONTH, day)
        }
        return cal.timeInMillis
    }

    fun monthRange(startMonth: Int, endMonth: Int): List<Int> =
        if (startMonth <= endMonth) {
            (startMonth..endMonth).toList()
        } else {
            (startMonth..12).toList() + (1..endMonth).toList()
        }

    fun getSeason(month: Int): String =
        when (month) {
            in 3..5 -> TransitScheduleMapper.Season.SPRING.id
            in 6..8 -> TransitScheduleMapper.Season.SUMMER.id
            in 9..11 -> TransitScheduleMapper.Season.FALL.id
            else -> TransitScheduleMapper.Season.WINTER.id
        }

    fun parseTimeZone(tzId: String): TimeZone? {
        val trimmed = tzId.trim()
        if (trimmed.isEmpty()) return null
        val tz = TimeZone.getTimeZone(trimmed)

        // Unknown ids fall back to GMT; only accept GMT when it was asked for.
        return if (
            tz.id == "GMT" &&
            !trimmed.endsWith("GMT", ignoreCase = true) &&
            !trimmed.startsWith("GMT")
        ) {
            null
        } else {
            tz
        }
    }
}
