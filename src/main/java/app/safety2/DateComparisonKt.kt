/*
 * Compares two epoch-millisecond times by era, year and day of year in one time zone, the default
 * zone unless one is given.
 */
package app.safety2

import java.util.Calendar
import java.util.TimeZone

fun isSameDay(
    dateTime1: Long,
    dateTime2: Long,
    timeZone: TimeZone = TimeZone.getDefault()
): Boolean {
    // A non-positive first time is never the same day; the second time is not checked.
    if (dateTime1 <= 0L) return false
    val time1 = Calendar.getInstance(timeZone).also { it.timeInMillis = dateTime1 }
    val time2 = Calendar.getInstance(timeZone).also { it.timeInMillis = dateTime2 }
    return time1.get(Calendar.ERA) == time2.get(Calendar.ERA) &&
            time1.get(Calendar.YEAR) == time2.get(Calendar.YEAR) &&
            time1.get(Calendar.DAY_OF_YEAR) == time2.get(Calendar.DAY_OF_YEAR)
}
