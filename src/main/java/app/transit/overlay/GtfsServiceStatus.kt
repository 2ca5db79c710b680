/*
 * Decides whether a park's GTFS transit schedule is out of service and, if it is, builds the
 * closure alert for the bottom sheet. getClosureStatus collects the service keys of active trips
 * and narrows them with filterActiveServices. It then merges their effective date ranges into one
 * span and compares that span with a window from the start of today to daysAhead days later. The
 * helpers walk calendar days in the given time zone and ask isServiceActiveOn, which checks
 * calendar_dates exceptions before the weekly calendar.
 */
package app.transit.overlay

import app.transit.GtfsState
import app.transit.gtfs.DateUtils
import app.transit.gtfs.tripServiceKey
import gtfs.transit.TransitFeedNames
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class GtfsServiceStatus(
    private val gtfsFeedNameProvider: TransitFeedNames,
) {

    companion object {
        /**
         * Adding this minus one to a day's start gives that day's last millisecond, treating each
         * day as 24 hours.
         */
        private const val MILLIS_PER_DAY = 24L * 60 * 60 * 1000
    }

    /**
     * Determine if the GTFS transit services are closed or not operating.
     * Returns a bottom sheet alert if the effective date range of the scheduled services
     * does not overlap the period from now up to [daysAhead] days ahead, null otherwise.
     */
    fun getClosureStatus(
        parkCode: String,
        gtfsIndex: TransitFeedIndex,
        gpsTime: Long,
        timeZone: TimeZone,
        daysAhead: Int = 7,
    ): GtfsState.BottomSheetState.Alert? {
        // Many trips share one service, so duplicates are removed; trips without a service key are
        // skipped.
        val servicesOnTrip = gtfsIndex.getActiveTrips().mapNotNull {
            it.tripServiceKey()
        }.distinct()
        if (servicesOnTrip.isEmpty()) return null

        val currentServices = filterActiveServices(servicesOnTrip, gpsTime, daysAhead, gtfsIndex, timeZone)
        if (currentServices.isEmpty()) return null

        // Find date range among currently scheduled services
        val ranges = currentServices.mapNotNull { gtfsIndex.getServiceRange(it) }
        if (ranges.isEmpty()) return null
        // The merged span runs from the earliest start to the latest end, so one service still in
        // effect keeps the whole system open.
        val minStart = ranges.minOf { it.first }
        val maxEnd = ranges.maxOf { it.second }

        val rangeStartMillis = DateUtils.toMillis(minStart, timeZone)
        // Moves the end to the last millisecond of the end date, so a schedule ending today still
        // counts as running now.
        val rangeEndMillis = DateUtils.toMillis(maxEnd, timeZone) + MILLIS_PER_DAY - 1

        val nowStartOfDay = DateUtils.startOfDay(gpsTime, timeZone)
        val daysAheadEnd = DateUtils.addDays(nowStartOfDay, timeZone, daysAhead)

        // The span counts as closed if it ended before now or starts after the look-ahead window;
        // with daysAhead 7, a span starting ten days from now is closed.
        val isClosed = rangeEndMillis < gpsTime || rangeStartMillis > daysAheadEnd

        if (!isClosed) return null

        val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.US).apply {
            this.timeZone = timeZone
        }
        val title = if (rangeStartMillis > gpsTime) {
            val start = dateFormat.format(Date(rangeStartMillis))
            "Closed until $start"
        } else {
            "Closed at the moment"
        }
        val transitNames = gtfsFeedNameProvider.listFeedNames(parkCode)
            .orEmpty()
            .map { it.trim() }
            .filter { it.isNotEmpty() }

        // Names are joined as a list: feeds A, B and C give "A, B and C are not operating at the
        // moment."
        val operatingLine = when {
            transitNames.isEmpty() -> "The transit system is not operating at the moment."
            transitNames.size == 1 -> "The ${transitNames[0]} is not operating at the moment."
            else -> {
                val prefix = transitNames.dropLast(1).joinToString(", ")
                val last = transitNames.last()
                "$prefix and $last are not operating at the moment."
            }
        }
        val description = "$operatingLine The presented routes and schedules are effective from ${dateFormat.format(Date(rangeStartMillis))} to ${dateFormat.format(Date(rangeEndMillis))}."
        return GtfsState.BottomSheetState.Alert(title, description)
    }

    /**
     * Prefer services with an active day between today and [daysAhead] days ahead; if none,
     * keep those that still run on a later day after now, otherwise keep all services.
     */
    private fun filterActiveServices(
        serviceIds: List<String>,
        gpsTime: Long,
        daysAhead: Int,
        gtfsIndex: TransitFeedIndex,
        timeZone: TimeZone,
    ): List<String> {
        val nowStartOfDay = DateUtils.startOfDay(gpsTime, timeZone)
        val daysAheadEnd = DateUtils.addDays(nowStartOfDay, timeZone, daysAhead)

        // Input order is kept at every tier, and a non-empty input never yields an empty result
        // because the last tier returns it whole.
        val activeServices = serviceIds.filter { serviceId ->
            hasActiveDayInRange(serviceId, nowStartOfDay, daysAheadEnd, gtfsIndex, timeZone)
        }
        if (activeServices.isNotEmpty()) return activeServices

        // Passes gpsTime as the end bound, so this tier looks for an active day that ends after
        // now, up to the end of the service's range.
        val serviceIdsWithExceptions = serviceIds.filter { serviceId ->
            hasExceptionDayInRange(serviceId, nowStartOfDay, gpsTime, gtfsIndex, timeZone)
        }
        if (serviceIdsWithExceptions.isEmpty()) return serviceIds
        return serviceIdsWithExceptions
    }

    private fun hasActiveDayInRange(
        serviceId: String,
        startDay: Long,
        endDay: Long,
        gtfsIndex: TransitFeedIndex,
        timeZone: TimeZone,
    ): Boolean {
        val iterator = Calendar.getInstance(timeZone).apply {
            timeInMillis = startDay
        }

        // The bound is inclusive, so a day starting exactly at endDay is also checked; stepping by
        // calendar day keeps each step at local midnight across daylight-saving changes.
        while (iterator.timeInMillis <= endDay) {
            val dateInt = DateUtils.toDateInt(iterator)
            val isActive = isServiceActiveOn(
                gtfsIndex = gtfsIndex,
                serviceId = serviceId,
                dateInt = dateInt,
                dayOfWeek = iterator.get(Calendar.DAY_OF_WEEK),
            )
            if (isActive) return true
            iterator.add(Calendar.DAY_OF_MONTH, 1)
        }
        return false
    }

    private fun hasExceptionDayInRange(
        serviceId: String,
        startDay: Long,
        endDay: Long,
        gtfsIndex: TransitFeedIndex,
        timeZone: TimeZone,
    ): Boolean {
        val range = gtfsIndex.getServiceRange(serviceId) ?: return false
        // A service whose range ends before now cannot run again, so it is rejected before the day
        // walk.
        if (DateUtils.toMillis(range.second, timeZone) + MILLIS_PER_DAY - 1 < endDay) return false
        val iterator = Calendar.getInstance(timeZone).apply {
            timeInMillis = startDay
        }
        while (iterator.timeInMillis <= DateUtils.toMillis(range.second, timeZone)) {
            val dayEnd = iterator.timeInMillis + MILLIS_PER_DAY - 1
            // Only days whose last millisecond is after now count, so days already over are
            // skipped while today still qualifies.
            if (dayEnd > endDay) {
                val dateInt = DateUtils.toDateInt(iterator)
                if (isServiceActiveOn(
                        gtfsIndex = gtfsIndex,
                        serviceId = serviceId,
                        dateInt = dateInt,
                        dayOfWeek = iterator.get(Calendar.DAY_OF_WEEK),
                    )
                ) return true
            }
            iterator.add(Calendar.DAY_OF_MONTH, 1)
        }
        return false
    }

    private fun isServiceActiveOn(
        gtfsIndex: TransitFeedIndex,
        serviceId: String,
        dateInt: Int,
        dayOfWeek: Int,
    ): Boolean {
        val exception = gtfsIndex.getCalendarDates(serviceId)?.get(dateInt)
        // In GTFS calendar_dates, exception type 1 adds service on that date and type 2 removes
        // it; the weekly pattern is consulted only when there is no exception.
        return when (exception) {
            1 -> true
            2 -> false
            else -> {
                val calendar = gtfsIndex.getCalendar(serviceId) ?: return false
                // Dates outside the weekly calendar's start and end are inactive; inside that
                // span, the flag for the weekday decides.
                if (dateInt < calendar.startDate || dateInt > calendar.endDate) return false
                when (dayOfWeek) {
                    Calendar.SUNDAY -> calendar.sunday
                    Calendar.MONDAY -> calendar.monday
                    Calendar.TUESDAY -> calendar.tuesday
                    Calendar.WEDNESDAY -> calendar.wednesday
                    Calendar.THURSDAY -> calendar.thursday
                    Calendar.FRIDAY -> calendar.friday
                    Calendar.SATURDAY -> calendar.saturday
                    else -> false
                }
            }
        }
    }

}
