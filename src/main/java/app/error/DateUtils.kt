/*
 * Calendar-day helpers. startOfDay reads year, month and day in the given zone (UTC by default)
 * and then builds a Date with the deprecated constructor, which reads those fields in the JVM
 * default zone, giving local midnight of that day. today() uses the default zone for both steps.
 * isOlderThanSixDays compares a date with midnight six days before today, for example Wednesday
 * 00:00 back to the previous Thursday 00:00.
 */
package app.error

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object DateUtils {
    fun addDays(date: Date, days: Int): Date = Calendar.getInstance().run {
        time = date
        // Calendar.add carries into month and year, so adding -6 to January 3 gives December 28 of
        // the previous year.
        add(Calendar.DAY_OF_YEAR, days)
        time
    }

    fun isOlderThanSixDays(date: Date): Boolean = date.before(addDays(today(), -6))

    fun Date.startOfDay(timeZone: TimeZone = TimeZone.getTimeZone("UTC")): Date {
        val calendar = Calendar.getInstance(timeZone).apply {
            timeInMillis = this@startOfDay.time
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return Date(
            calendar[Calendar.YEAR] - 1900,
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH],
        )
    }

    fun startOfDayFromMillis(
        millis: Long,
        timeZone: TimeZone = TimeZone.getTimeZone("UTC"),
    ): Date {
        val calendar = Calendar.getInstance(timeZone).apply {
            timeInMillis = millis
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return Date(
            calendar[Calendar.YEAR] - 1900,
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH],
        )
    }

    fun today(): Date = Date().startOfDay(TimeZone.getDefault())
}
