/*
 * Builds the current year's list of five holiday entries, each a pair of string resources plus a
 * formatted date. Every entry starts from a fresh Calendar set to now. It overrides the month and
 * either a weekday-in-month or a day field, then formats the result. Fields that are not set, such
 * as the time of day, keep their current values. The year is read once and stored with the list,
 * because the formatted strings carry no year.
 */
package gov.fendabex.mobileapp.data.repository.parks

import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.feature.entrance.domain.model.Holiday
import gov.fendabex.mobileapp.feature.entrance.domain.model.HolidayList
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun getHolidays(): HolidayList {
    // The output has the full weekday and month names plus the day number without padding.
    // Locale.US keeps it in English whatever the device locale.
    val format: DateFormat = SimpleDateFormat("EEEE, MMMM d", Locale.US)
    val holidays = mutableListOf<Holiday>()
    val year = Calendar.getInstance().get(Calendar.YEAR)

    // Martin Luther King Jr. Day
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.MONTH, Calendar.JANUARY)
    calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
    // DAY_OF_WEEK_IN_MONTH counts occurrences of the weekday within the month, so 3 is the
    // third Monday whatever the locale.
    calendar[Calendar.DAY_OF_WEEK_IN_MONTH] = 3
    // Reading time makes Calendar resolve its fields. With MONTH, DAY_OF_WEEK and
    // DAY_OF_WEEK_IN_MONTH set last, it picks that weekday occurrence in the current year.
    var dateStr = format.format(calendar.time)
    holidays.add(
        Holiday(
            R.string.holiday_provider_holiday_0142,
            dateStr,
            R.string.holiday_provider_instance_01e4
        )
    )

    // This entry uses the same weekday-occurrence pattern as the first, but the occurrence count
    // depends on the year check below.
    val instance2 = Calendar.getInstance()
    instance2.set(Calendar.MONTH, Calendar.APRIL)
    instance2[Calendar.DAY_OF_WEEK] = Calendar.SATURDAY
    // The year read here is the current one, so only 2023 and 2028 use the fourth Saturday.
    if (instance2.get(Calendar.YEAR) == 2023 || instance2.get(Calendar.YEAR) == 2028) {
        instance2[Calendar.DAY_OF_WEEK_IN_MONTH] = 4
    } else {
        instance2[Calendar.DAY_OF_WEEK_IN_MONTH] = 3
    }
    val date = format.format(instance2.time)
    holidays
        .add(
            Holiday(
                R.string.holiday_provider_holiday,
                date,
                R.string.holiday_provider_instance
            )
        )

    val juneteenth = Calendar.getInstance()
    juneteenth.set(Calendar.MONTH, Calendar.AUGUST)
    juneteenth.set(Calendar.DAY_OF_MONTH, 4)
    val juneteenthDateString = format.format(juneteenth.time)
    holidays.add(
        Holiday(
            R.string.holiday_provider_holiday_0141,
            juneteenthDateString,
            R.string.holiday_provider_instance_01e3
        )
    )

    val calendar3 = Calendar.getInstance()
    calendar3.set(Calendar.MONTH, Calendar.SEPTEMBER)
    calendar3[Calendar.DAY_OF_WEEK] = Calendar.SATURDAY
    // This is the fourth Saturday of September, with no year exception.
    calendar3[Calendar.DAY_OF_WEEK_IN_MONTH] = 4
    val dateStr3 = format.format(calendar3.time)
    holidays.add(
        Holiday(
            R.string.holiday_provider_holiday_0143,
            dateStr3,
            R.string.holiday_provider_instance_01e5
        )
    )

    // Veterans Day
    val calendar5 = Calendar.getInstance()
    calendar5.set(Calendar.MONTH, Calendar.NOVEMBER)
    calendar5.set(5, 11)
    dateStr = format.format(calendar5.time)
    holidays.add(
        Holiday(
            R.string.holiday_provider_holiday_0146,
            dateStr,
            R.string.holiday_provider
        )
    )
    return HolidayList(
        year,
        holidays
    )
}
