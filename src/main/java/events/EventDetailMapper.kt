/*
 * Turns one event response plus a chosen calendar date into the immutable detail model for the
 * event screen, wiring the screen callbacks into the model as it goes. buildEventDetail is the
 * only public entry point; it hands the schedule, fee, reservation, directions and contact
 * sections to private builders, and each returns null when it has nothing to show. Recurring
 * schedules are rebuilt from explicit start and end fields, from the rule string's DTSTART, UNTIL,
 * FREQ, BYDAY and INTERVAL parts, and from EventFrequency. Weekday codes move through normalising,
 * Monday-first sorting and naming before being joined into readable labels.
 */
package events

import gov.fendabex.mobileapp.R

import app.eventdetails.EventDetails
import app.ui2.ContentFormatter
import gov.fendabex.mobileapp.park.data.extenstion.EventFrequency
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import app.imagemodel.ImageType
import app.park.images.fromImageResponse
import app.providers2.StringResources
import java.util.Date
import java.util.Locale

/**
 * Maps an [EventsDataResponse] to the [EventDetails] shown on the event detail screen.
 */
class EventDetailMapper(
    private val stringsRepository: StringResources
) {
    /**
     * The order of weekDayCodes sets the Monday-to-Sunday sort order used by DayOrderComparator,
     * and it is also the full week that describeDayPattern checks excluded days against.
     */
    private companion object {
        private val weekDayCodes: List<String> = listOf("MO", "TU", "WE", "TH", "FR", "SA", "SU")
        private val weekDayCodeSet: Set<String> = weekDayCodes.toSet()
        private val workdayCodes: Set<String> = setOf("MO", "TU", "WE", "TH", "FR")
        private val weekendDayCodes: Set<String> = setOf("SA", "SU")

        /**
         * The DTSTART and UNTIL patterns only capture a compact value of digits, a T, more digits
         * and a trailing Z. A value without the Z does not match, so the ICS fallback date comes
         * out null.
         */
        private val dtStartPattern   = Regex("""DTSTART=(\d*T\d*Z);?""")
        private val untilPattern     = Regex("""UNTIL=(\d*T\d*Z);?""")
        private val frequencyPattern = Regex("""FREQ=(\w+);?""")
        private val bydayPattern     = Regex("""BYDAY=([A-Z,]+);?""")
        /**
         * The INTERVAL pattern has no key boundary, so it takes the first INTERVAL= found anywhere
         * in the rule.
         */
        private val intervalPattern  = Regex("""INTERVAL=(\d+)""")
        /**
         * Only a whole string shaped like "9:30 PM" or "09:30pm" matches. Any other shape is
         * returned by formatTime as it stands.
         */
        private val timePattern      = Regex("""^(\d{1,2}):(\d{2})\s*([AaPp][Mm])$""")
    }

    /**
     * Builds the detail model for the given date. The date feeds the header and the cancellation
     * check, while the schedule text comes only from the event's own fields.
     */
    fun buildEventDetail(
        event: EventsDataResponse,
        date: Date,
        isFavorite: Boolean,
        onBackClick: () -> Unit,
        onFavoriteClick: () -> Unit,
        onShareClick: () -> Unit,
        onParkClick: () -> Unit,
        onMoreInfoClick: (url: String) -> Unit,
        onImageClick: (image: EventDetails.Images.Image) -> Unit,
        onEmailClick: (email: String) -> Unit,
        onPhoneClick: (telephone: String) -> Unit,
        onDirectionsClick: (latitude: String, longitude: String) -> Unit
    ): EventDetails {
        return EventDetails(
            topBarState = EventDetails.TopBarState(
                onCloseClick = onBackClick,
                favorite = if (event.id.isBlank()) {
                    // A blank id disables both favorite and share, so onFavoriteClick and
                    // onShareClick are never attached in that case.
                    EventDetails.TopBarState.Favorite.Disabled
                } else {
                    EventDetails.TopBarState.Favorite.Enabled(
                        isFavorite = isFavorite,
                        onClick = onFavoriteClick
                    )
                },
                share = if (event.id.isBlank()) {
                    EventDetails.TopBarState.Share.Disabled
                } else {
                    EventDetails.TopBarState.Share.Enabled(
                        onClick = onShareClick
                    )
                }
            ),
            header = EventDetails.Header(
                dayNumber = ContentFormatter.formatDayOfMonth(date),
                dayName = ContentFormatter.getWeekdayFromDate(date),
                monthName = ContentFormatter.formatMonthName(date)
            ),
            parkName = event.parkfullname.orEmpty(),
            category = event.category,
            isCancelled = event.isCancelledOn(date),
            isAmerica250Event = event.isAmerica250Event(),
            onParkClick = onParkClick,
            eventTitle = event.title.orEmpty(),
            dateTime = buildSchedule(event),
            fee = formatFee(event),
            images = EventDetails.Images(
                onClickListener = onImageClick,
                items = event.images.orEmpty().mapNotNull { image ->
                    image.imageid?.let {
                        // Images without an imageid are dropped here. sourceImages still carries
                        // the unfiltered list, so the two lists can differ in length.
                        EventDetails.Images.Image(
                            id = it,
                            image = fromImageResponse(
                                item = image,
                                imageType = ImageType.CARD,
                                parkCode = event.parkCode,
                                defaultBackground = R.color.nps_green,
                                urlPrefix = "https://www.agency.example",
                            ).copy(
                                placeholderImage = R.drawable.logo_with_flaming_arrowheads,
                                description = image.altText
                            )
                        )
                    }
                },
                sourceImages = event.images.orEmpty()
            ),
            description = event.description,
            moreInfo = event.infourl?.takeIf { it.isNotEmpty() }?.let {
                // No more-info entry is built when infourl is null or empty. The click passes the
                // same url on to the caller.
                EventDetails.MoreInfo(
                    url = it,
                    onClick = { onMoreInfoClick(it) }
                )
            },
            reserveRegister = formatRegressionInfo(event),
            location = event.location,
            directions = buildDirections(event, onDirectionsClick),
            contact = buildContact(event),
            id = event.id,
            parkCode = event.parkCode,
            tags = event.getTagsList(),
            onEmailClick = onEmailClick,
            onPhoneClick = onPhoneClick
        )
    }

    /**
     * Returns null only when the recurrence label, both recurrence dates, the time ranges and the
     * time info are all missing.
     */
    private fun buildSchedule(event: EventsDataResponse): EventDetails.DateTime? {
        // Only the text "true", in any case, marks the event as recurring. Null or any other value
        // counts as not recurring.
        val isRecurring = event.isrecurring.equals("true", ignoreCase = true)
        val recurrenceDate = if (isRecurring && hasRecurrence(event)) {
            parseRecurrence(event.recurrencerule.orEmpty(), event)
        } else {
            null
        }
        // Dates that fail to format are dropped, and the rest are joined one per line. An empty
        // result becomes null, so it cannot be taken for a real schedule.
        val date = event.dates.orEmpty().mapNotNull { formatDateTime(it) }
            .joinToString("\n").ifEmpty { null }

        val formatFreq = recurrenceDate?.frequency
        // The recurrence label wins when one exists. Otherwise the frequency slot shows the plain
        // list of formatted dates.
        val frequency = if (recurrenceDate != null && formatFreq != null) {
            formatFreq
        } else {
            date
        }
        val date1 = recurrenceDate?.dateFrom
        val date2 = recurrenceDate?.dateTo
        val timeInfo = event.timeinfo?.takeIf { it.isNotEmpty() }

        // Each time entry becomes one line. The sunrise and sunset flags replace the clock time
        // with a fixed word.
        val times = event.times.orEmpty().mapNotNull { time ->
            val start = if (time.sunrisestart.equals("true", ignoreCase = true)) {
                "Sunrise"
            } else {
                formatTime(time.timeStart)
            }
            val end = if (time.sunsetend.equals("true", ignoreCase = true)) {
                "Sunset"
            } else {
                formatTime(time.timeend)
            }
            when {
                // Equal ends collapse to one value, ignoring case, so "9am" to "9AM" shows just
                // "9am". When start is null the end is used alone, and if both are null,
                // mapNotNull drops the entry.
                start != null && end != null && !start.equals(end, ignoreCase = true) -> "$start - $end"
                start != null -> start
                else -> end
            }
        }

        if (frequency == null && date1 == null && date2 == null && times.isEmpty() && timeInfo == null) {
            return null
        }
        return EventDetails.DateTime(
            frequency = frequency,
            dateFrom = date1,
            dateTo = date2,
            times = times,
            timeInfo = timeInfo,
            isRecurring = isRecurring
        )
    }

    /**
     * Directions need a non-blank location plus a latitude in -90..90 and a longitude in
     * -180..180. For example, a latitude of "91" or "abc" yields null. The trimmed strings are
     * what reach the callback.
     */
    private fun buildDirections(
        event: EventsDataResponse,
        onDirectionsClick: (lat: String, lon: String) -> Unit
    ): EventDetails.Directions? {
        val location = event.location
        if (location.isNullOrBlank()) return null
        val lat = event.latitude?.trim()?.takeIf { s ->
            s.toDoubleOrNull()?.let { it in -90.0..90.0 } == true
        } ?: return null
        val lon = event.longitude?.trim()?.takeIf { s ->
            s.toDoubleOrNull()?.let { it in -180.0..180.0 } == true
        } ?: return null
        return EventDetails.Directions(onClick = {
            onDirectionsClick(lat, lon)
        })
    }

    /**
     * Empty strings count as missing. The section is null only when name, email and phone are all
     * missing.
     */
    private fun buildContact(event: EventsDataResponse): EventDetails.Contact? {
        val contactName = event.contactname?.takeIf { it.isNotEmpty() }
        val contactEmail = event.contactemailaddress?.takeIf { it.isNotEmpty() }
        val contactPhone = event.contacttelephonenumber?.takeIf { it.isNotEmpty() }
        if (contactName == null && contactEmail == null && contactPhone == null) return null
        return EventDetails.Contact(
            name = contactName,
            email = contactEmail,
            phone = contactPhone
        )
    }

    /**
     * When isfree is "true" the result is "Free" alone or "Free. " followed by the fee info. When
     * isfree holds any other non-empty value, the fee info is shown alone. When isfree is null or
     * empty, nothing is shown, even if fee info exists.
     */
    private fun formatFee(event: EventsDataResponse): String? {
        val feeInfo = event.feeinfo?.takeIf { it.isNotEmpty() }
        return when {
            event.isfree.equals("true", ignoreCase = true) -> {
                val free = stringsRepository.getString(R.string.free)
                feeInfo?.let { "$free. $it" } ?: free
            }
            feeInfo != null && !event.isfree.isNullOrEmpty() -> feeInfo
            else -> null
        }
    }

    /**
     * Only "false", in any case, yields the no-reservation text. Null or any other value yields
     * the yes text. The result is never null, and any reservation info is appended after a period.
     */
    private fun formatRegressionInfo(event: EventsDataResponse): String? {
        val regresInfo = event.regresinfo?.takeIf { it.isNotEmpty() }
        val required = if (event.isregresrequired.equals("false", ignoreCase = true)) {
            stringsRepository.getString(R.string.reservationNo)
        } else {
            stringsRepository.getString(R.string.reservationYes)
        }
        return regresInfo?.let { "$required. $it" } ?: required
    }

    /**
     * Any exception from the formatter becomes null, so one bad date cannot break the whole
     * screen.
     */
    private fun formatDateTime(dateTime: String?): String? {
        return runCatching { ContentFormatter.formatLongDate(dateTime) }.getOrNull()
    }

    private fun formatDate(dateTime: String?): String? {
        return runCatching { ContentFormatter.formatIcsDate(dateTime) }.getOrNull()
    }

    /**
     * Normalises clock times to a compact lowercase form. "09:30 PM" becomes "9:30pm", "0:00 AM"
     * becomes "12am" and "14:00 PM" becomes "2pm". Minutes of "00" are left out.
     */
    private fun formatTime(value: String?): String? {
        val trimmed = value?.trim().orEmpty()
        if (trimmed.isEmpty()) return null
        val match = timePattern.matchEntire(trimmed) ?: return trimmed
        var hour = match.groupValues[1].toIntOrNull() ?: return trimmed
        val minutes = match.groupValues[2]
        val amPm = match.groupValues[3].lowercase(Locale.US)
        if (hour == 0) {
            hour = 12
        } else if (hour > 12) {
            hour -= 12
        }
        return if (minutes == "00") "$hour$amPm" else "$hour:$minutes$amPm"
    }

    /**
     * Builds the recurrence label and its date range. The date fields come from the event, with
     * the rule string as fallback, while the label comes from EventFrequency, then FREQ and BYDAY,
     * and then the excluded days.
     */
    private fun parseRecurrence(value: String, event: EventsDataResponse): RecurrenceDate {
        // Prefer EventsDataResponse fields when present; fall back to parsing the rrule string
        val dateFrom1 = resolveDate(
            dateTime = event.recurrencedatestart,
            fallbackIcs = dtStartPattern.find(value)?.groupValues?.getOrNull(1)
        )
        // The end date uses the same field-first rule, falling back to the rule's UNTIL value.
        val dateTo1 = resolveDate(
            dateTime = event.recurrencedateend,
            fallbackIcs = untilPattern.find(value)?.groupValues?.getOrNull(1)
        )
        // A missing or non-numeric INTERVAL becomes 0, and every check below treats 0 the same as
        // 1.
        val interval = intervalPattern.find(value)?.groupValues?.getOrNull(1)?.toIntOrNull() ?: 0
        val frequencyRaw = frequencyPattern.find(value)?.groupValues?.getOrNull(1)?.takeIf { it.isNotEmpty() }
        // When EventFrequency gives one of its three results, a fixed English label is used. When
        // it gives null, the label falls back to the raw FREQ value, mapped through
        // frequencyLabel.
        val frequencyInfo = EventFrequency.getFrequency(event.datesList())
        val excludes = EventFrequency.getExcludes(event)

        var formattedFrequency = when (frequencyInfo) {
            EventFrequency.Frequency.WEEKDAYS -> "Every workday"
            EventFrequency.Frequency.WEEKEND -> "Every weekend"
            EventFrequency.Frequency.DAILY -> "Daily"
            null -> frequencyLabel(frequencyNorm = frequencyRaw, interval = interval)
        }

        // For a FREQ that matches the weekly string resource, a non-null BYDAY description
        // replaces the generic weekly label. For example, BYDAY=MO,WE,FR with interval 1 gives
        // "Every Monday, Wednesday, and Friday".
        if (frequencyInfo == null) {
            val dayPattern = if (frequencyRaw.equals(stringsRepository.getString(R.string.sched_weekly), ignoreCase = true)) {
                describeDayPattern(
                    days = parseDayCodes(bydayPattern.find(value)?.groupValues?.getOrNull(1)),
                    interval = interval
                )
            } else {
                null
            }
            dayPattern?.let {
                formattedFrequency = it
            }
        }
        // Excluded days are appended only when there are one or two of them, as in "Daily except
        // Saturday and Sunday". With three or more, the label stays as it is.
        if (!formattedFrequency.isNullOrBlank() && excludes.isNotEmpty()) {
            formatDayList(sortDays(excludes))?.let {
                when (excludes.size) {
                    1, 2 -> formattedFrequency = "$formattedFrequency except $it"
                }
            }
        }
        // An empty label is stored as null so that buildSchedule can fall back to the date list.
        val result = RecurrenceDate(
            frequency = formattedFrequency?.takeIf { it.isNotEmpty() },
            dateFrom = dateFrom1,
            dateTo = dateTo1,
        )
        return result
    }

    /**
     * Normalises, removes duplicates and sorts Monday first. For example, "su,MO,mo" gives
     * ["MO","SU"]. Unknown tokens and a null input give an empty list.
     */
    private fun parseDayCodes(value: String?): List<String> {
        return sortDays(
            (value ?: "")
                .split(",")
                .mapNotNull { normalizeDayCode(it) }
                .distinct()
        )
    }

    /**
     * Expects the normalised, sorted codes from parseDayCodes and returns null for an empty list.
     */
    private fun describeDayPattern(days: List<String>, interval: Int): String? {
        if (days.isEmpty()) return null

        val daySet = days.toSet()
        // The exact-set labels apply only to a single interval, so all seven days every 2 weeks is
        // not called "Daily".
        if (interval <= 1) {
            when (daySet) {
                weekDayCodeSet -> return "Daily"
                workdayCodes -> return "Every workday"
                weekendDayCodes -> return "Every weekend"
            }
        }

        val excludedDays = weekDayCodes.filterNot { it in daySet }
        // Five or six chosen days are described by the days they leave out. MO through SA at
        // interval 1 gives "Daily except Sunday". At interval 3 the weekly every-x-weeks label
        // comes first instead.
        if (daySet.size >= 5 && excludedDays.size in 1..2) {
            val excludedList = formatDayList(excludedDays) ?: return null
            val base = if (interval > 1) {
                frequencyLabel(
                    frequencyNorm = stringsRepository.getString(R.string.sched_weekly),
                    interval = interval
                )
            } else {
                "Daily"
            }
            return "$base except $excludedList"
        }

        val days = formatDayList(days) ?: return null
        // At interval 2 or more, the label, the "on" string and the day names are joined with
        // spaces. A null label is skipped by listOfNotNull.
        return if (interval <= 1) {
            "Every $days"
        } else
            listOfNotNull(
                frequencyLabel(
                    frequencyNorm = stringsRepository.getString(R.string.sched_weekly),
                    interval = interval
                ),
                stringsRepository.getString(R.string.sched_on),
                days).joinToString(" ").takeIf { it.isNotEmpty() }
    }

    /**
     * Joins day names with "and", using a serial comma for three or more, as in "Monday,
     * Wednesday, and Friday". Returns null when no code maps to a name.
     */
    private fun formatDayList(days: List<String>): String? {
        // Joining and then re-splitting sends every code back through normalizeDayCode, so unknown
        // entries are dropped before counting.
        val names = parseDayNames(days.joinToString(","))
        return when (names.size) {
            0 -> null
            1 -> names.first()
            2 -> "${names[0]} and ${names[1]}"
            else -> "${names.dropLast(1).joinToString(", ")}, and ${names.last()}"
        }
    }

    private fun parseDayNames(value: String?): List<String> {
        return (value ?: "").split(",").mapNotNull { getDayName(it) }
    }

    private fun getDayName(value: String): String? {
        val code = normalizeDayCode(value) ?: return null
        return when (code) {
            "MO" -> stringsRepository.getString(R.string.sched_monday)
            "TU" -> stringsRepository.getString(R.string.sched_tuesday)
            "WE" -> stringsRepository.getString(R.string.sched_wednesday)
            "TH" -> stringsRepository.getString(R.string.sched_thursday)
            "FR" -> stringsRepository.getString(R.string.sched_friday)
            "SA" -> stringsRepository.getString(R.string.sched_saturday)
            "SU" -> stringsRepository.getString(R.string.sched_sunday)
            else -> null
        }
    }

    /**
     * Keeps the first two letters in upper case, so "monday" and " tu " become "MO" and "TU".
     * Anything outside the seven codes gives null.
     */
    private fun normalizeDayCode(value: String): String? {
        val code = value.trim().uppercase(Locale.US).take(2)
        return code.takeIf { it in weekDayCodes }
    }

    /**
     * Compares the raw frequency with the localised daily, weekly, monthly and yearly strings,
     * ignoring case. A value that matches none of them is returned unchanged, and null stays null.
     */
    private fun frequencyLabel(frequencyNorm: String?, interval: Int): String? {
        return when {
            frequencyNorm.equals(stringsRepository.getString(R.string.sched_daily), ignoreCase = true) ->
                "Daily"

            frequencyNorm.equals(stringsRepository.getString(R.string.sched_weekly), ignoreCase = true) ->
                if (interval > 1) {
                    stringsRepository.formatWithArgs(R.string.event_sched_frequency_every_x_weeks, interval)
                } else {
                    stringsRepository.getString(R.string.event_sched_frequency_weekly)
                }

            frequencyNorm.equals(stringsRepository.getString(R.string.sched_monthly), ignoreCase = true) ->
                if (interval > 1) {
                    stringsRepository.formatWithArgs(R.string.event_sched_frequency_every_x_months, interval)
                } else {
                    stringsRepository.getString(R.string.event_sched_frequency_monthly)
                }

            frequencyNorm.equals(stringsRepository.getString(R.string.sched_yearly), ignoreCase = true) ->
                if (interval > 1) {
                    stringsRepository.formatWithArgs(R.string.event_sched_frequency_every_x_years, interval)
                } else {
                    stringsRepository.getString(R.string.event_sched_frequency_yearly)
                }

            else -> frequencyNorm
        }
    }

    private fun sortDays(days: Iterable<String>): List<String> {
        return days.sortedWith(DayOrderComparator())
    }

    /**
     * indexOf returns -1 for a code outside the week, so such a value would sort ahead of Monday.
     */
    private class DayOrderComparator : Comparator<String> {
        override fun compare(o1: String, o2: String): Int =
            weekDayCodes.indexOf(o1).compareTo(weekDayCodes.indexOf(o2))
    }

    /**
     * True when any one of the start, end or rule fields is non-blank.
     */
    private fun hasRecurrence(event: EventsDataResponse): Boolean {
        return !(
            event.recurrencedatestart.isNullOrBlank() &&
            event.recurrencedateend.isNullOrBlank() &&
            event.recurrencerule.isNullOrBlank()
        )
    }

    /**
     * A trimmed, non-empty field value is tried with the long-date formatter first. If that value
     * is blank or fails, the compact ICS value is formatted instead, and the result is null when
     * both fail.
     */
    private fun resolveDate(dateTime: String?, fallbackIcs: String?): String? {
        dateTime?.trim()?.takeIf { it.isNotEmpty() }?.let { formatDateTime(it)?.let { value -> return value } }
        return formatDate(fallbackIcs)
    }

    /**
     * Holds the label and both formatted dates that buildSchedule copies into the schedule model.
     */
    private data class RecurrenceDate(
        val frequency: String?,
        val dateFrom: String?,
        val dateTo: String?
    )
}
