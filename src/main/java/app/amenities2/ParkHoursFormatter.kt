package app.amenities2

import android.content.Context
import app.ui2.ContentFormatter
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.HoursResponse
import gov.fendabex.mobileapp.park.data.response.ParksOperatingHoursResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Looks up and formats park operating hours, taking
 * date-specific exceptions into account
 */
class ParkHoursFormatter(private val operatingHours: List<ParksOperatingHoursResponse>, private val context: Context) {

	/**
	 * Turns a time range string such as "9:00AM - 5:00PM" into an
	 * open or closed status for the current time
	 */
	private fun formatHoursRange(hours: String): String? {
		// Check if it's a regular time range
		if (hours.contains("-")) {
			// Get the opening and closing times
			val parts = hours.split("-")

			// Parse opening hour
			val openTime = parts[0].trim()
			// Any text after a second "-" is ignored; parts[1] always exists because the string
			// contains "-".
			val closeTime = parts[1].trim()

			// Formats used to parse the times
			val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
			val currentTime = Calendar.getInstance()

			// Parse the opening time
			val openingHours = runCatching {
				// Parses "9:00AM" as 12-hour time and reformats it as "09:00". The parsed date is
				// a placeholder, so only hour and minute are used. A parse failure makes the whole
				// method return null.
				val currentLoc = simpleDateFormat.format(SimpleDateFormat("h:mma", Locale.ENGLISH).parse(openTime))
				Calendar.getInstance().apply {
					time = simpleDateFormat.parse(currentLoc)
				}
			}.getOrNull() ?: return null

			// Moves the opening hour and minute onto today's date so it can be compared with now.
			val openingDate = Calendar.getInstance().apply {
				set(Calendar.YEAR, currentTime.get(Calendar.YEAR))
				set(Calendar.MONTH, currentTime.get(Calendar.MONTH))
				set(Calendar.DATE, currentTime.get(Calendar.DATE))
				set(Calendar.HOUR_OF_DAY, openingHours.get(Calendar.HOUR_OF_DAY))
				set(Calendar.MINUTE, openingHours.get(Calendar.MINUTE))
			}

			// Parse the closing time
			val closingHours = runCatching {
				val closingLoc = simpleDateFormat.format(SimpleDateFormat("h:mma", Locale.ENGLISH).parse(closeTime))
				Calendar.getInstance().apply {
					time = simpleDateFormat.parse(closingLoc)
				}
			}.getOrNull() ?: return null

			val closingDate = Calendar.getInstance().apply {
				set(Calendar.YEAR, currentTime.get(Calendar.YEAR))
				set(Calendar.MONTH, currentTime.get(Calendar.MONTH))
				set(Calendar.DATE, currentTime.get(Calendar.DATE))
				set(Calendar.HOUR_OF_DAY, closingHours.get(Calendar.HOUR_OF_DAY))
				set(Calendar.MINUTE, closingHours.get(Calendar.MINUTE))
			}

			// Check if park is currently open
			val openHours = openingDate.compareTo(currentTime)
			// The product is positive only when both comparisons have the same sign. For 9:00AM -
			// 5:00PM at 12:00, both are -1, so the product is 1 and the park shows as open.
			val closeHours = currentTime.compareTo(closingDate)

			// Hours whose closing time is earlier than the opening time run past midnight
			val spansMidnight = closingDate.before(openingDate)

			// If park is open now, return the "now open" text, otherwise the "closed" text
			return if (if (spansMidnight) (openHours * closeHours) < 0 else (openHours * closeHours) > 0) {
				context.getString(R.string.action_now_open)
			} else {
				context.getString(R.string.text_closed)
			}
		}

		// If not a regular time range, check for special cases
		if (hours.equals(context.getString(R.string.text_dates_only), ignoreCase = true)) {
			// A "dates only" entry has no times and is treated as open.
			return context.getString(R.string.action_now_open)
		}

		// Return the original string
		return hours
	}

	/**
	 * Creates a map of day names to hours from a HoursResponse object
	 */
	private fun dayHoursMap(hours: HoursResponse): HashMap<String, String> {
		// Keys are localized day names, lowercased. Lookups must lowercase the weekday the same
		// way or they miss. Days with null hours get no key.
		val dayMap = HashMap<String, String>()

		hours.sunday?.let { dayMap[context.getString(R.string.sunday).lowercase(Locale.US)] = it }
		hours.monday?.let { dayMap[context.getString(R.string.monday).lowercase(Locale.US)] = it }
		hours.tuesday?.let { dayMap[context.getString(R.string.tuesday).lowercase(Locale.US)] = it }
		hours.wednesday?.let { dayMap[context.getString(R.string.wednesday).lowercase(Locale.US)] = it }
		hours.thursday?.let { dayMap[context.getString(R.string.thursday).lowercase(Locale.US)] = it }
		hours.friday?.let { dayMap[context.getString(R.string.friday).lowercase(Locale.US)] = it }
		hours.saturday?.let { dayMap[context.getString(R.string.saturday).lowercase(Locale.US)] = it }

		return dayMap
	}

	/**
	 * Gets standard hours for a specific date
	 */
	private fun standardHoursForDate(dateString: String, allHours: HoursResponse?): String? =
			allHours?.let { hours ->
				val day = ContentFormatter.getWeekdayFromString(dateString).lowercase(Locale.ROOT)
				dayHoursMap(hours).also {
					if (it.contains(day)) {
						// A "closed" value matches case-insensitively and is returned as stored,
						// without range formatting.
						if (it[day]?.lowercase(Locale.ROOT) == context.getString(R.string.text_closed).lowercase(Locale.ROOT))
							return it[day]
						else if (it[day] != null) {
							return formatHoursRange(it[day]!!)
						}
					}
				}
				// Returns null when there are no hours or the weekday has no entry.
				null
			}

	/**
	 * Gets hours for a specific date, considering exceptions
	 */
	fun findHoursForDate(date: String = ContentFormatter.getToday()): String? =
			operatingHours.mapNotNull {
				val allHours = it.standardHours
				val day = ContentFormatter.getWeekdayFromString(date).lowercase(Locale.ROOT)

				// Check for exceptions first
				if (!it.exceptions.isNullOrEmpty()) {
					// Exceptions override standard hours. An exception missing either date is
					// skipped. The first in-range exception that lists the weekday wins. The raw
					// hours string is returned, not an open/closed status.
					it.exceptions?.forEach { exception ->
						val startDate = exception.startDate
						val endDate = exception.endDate

						// Make sure we have valid dates
						if (!startDate.isNullOrEmpty() && !endDate.isNullOrEmpty()) {
							// Use proper date range comparison
							if (ContentFormatter.isDateInRange(date, startDate, endDate)) {
								exception.exceptionHours?.let { eHours ->
									dayHoursMap(eHours)
								}?.takeIf { map -> map.contains(day) }?.let { map -> return@mapNotNull map[day] }
							}
						}
					}
				}

				// Only reached when no exception covers this weekday.
				return@mapNotNull allHours?.let { eHours ->
					dayHoursMap(eHours)
				}?.takeIf { map -> map.contains(day) }?.get(day)
			}.firstOrNull()

	/**
	 * Gets standard hours for a specific date
	 */
	fun findStandardHoursForDate(dateString: String = ContentFormatter.getToday()): HoursResponse? =
			operatingHours.mapNotNull {
				val allHours = it.standardHours
				val day = ContentFormatter.getWeekdayFromString(dateString).lowercase(Locale.ROOT)
				// This return exits findStandardHoursForDate with the first entry whose standard
				// hours list the weekday.
				return@mapNotNull allHours?.let { eHours ->
					dayHoursMap(eHours)
				}?.takeIf { map -> map.contains(day) }?.let { return allHours }
			}.firstOrNull()

	/**
	 * Gets today's hours from the first operating hours entry, considering exceptions
	 */
	fun getTodayHours(): String? =
			operatingHours.firstOrNull()?.let {
				// Only the first operating-hours entry is consulted.
				val allHours = it.standardHours
				val today = ContentFormatter.getToday()

				// Check for exceptions first
				if (!it.exceptions.isNullOrEmpty()) {
					it.exceptions?.forEach { exception ->
						val startDate = exception.startDate
						val endDate = exception.endDate

						if (!startDate.isNullOrEmpty() && !endDate.isNullOrEmpty() &&
								ContentFormatter.isDateInRange(today, startDate, endDate)) {
							val day = ContentFormatter.getWeekdayFromString(today).lowercase(Locale.ROOT)
							// An in-range exception without this weekday falls through to later
							// exceptions, then to standard hours.
							exception.exceptionHours?.let { hours ->
								dayHoursMap(hours)
							}?.takeIf { map -> map.contains(day) }?.let { map ->
								if (map[day]?.lowercase(Locale.ROOT) == context.getString(R.string.text_closed).lowercase(Locale.ROOT))
									return map[day]
								else if (map[day]?.lowercase(Locale.ROOT) == context.getString(R.string.text_dates_only).lowercase(Locale.ROOT))
									return context.getString(R.string.action_now_open)
								else if (map[day] != null) {
									return formatHoursRange(map[day]!!)
								}
								return null
							}
						}
					}
				}

				// If no exception applies, use standard hours
				standardHoursForDate(today, allHours)
			}

	/**
	 * Gets hours for today and the following seven days
	 */
	fun getWeekHours(): MutableList<Place.OperatingHour> {
		val todayList = mutableListOf<Place.OperatingHour>()
		val calendar = Calendar.getInstance()
		calendar.time = Date()

		// Get hours for each of the eight days starting today
		val dateFormat = SimpleDateFormat("EEEE", Locale.US)

		// Covers eight days: today plus the next seven.
		for (i in 0 until 8) {
			val date = calendar.time
			val isoDate = ContentFormatter.formatIsoDate(date)
			// Days with no listed hours show as closed. Other values are raw strings, not
			// open/closed status.
			val hours = findHoursForDate(isoDate) ?: context.getString(R.string.text_closed)

			val dayString = if (i == 0) {
				"Today"
			} else {
				dateFormat.format(date).replaceFirstChar {
					if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString()
				}
			}

			todayList.add(Place.OperatingHour(dayString, hours))
			// Advancing DAY_OF_YEAR rolls over month and year boundaries.
			calendar.add(Calendar.DAY_OF_YEAR, 1)
		}

		return todayList
	}

}
