/*
 * Expands an event's date fields or its "|"-separated recurrence text into concrete dates, reads
 * excluded weekday codes out of that text, and labels a list of dates as daily, weekend-only or
 * weekday-only over a seven-day window. getDates walks non-recurring events one day at a time from
 * start to end. For recurring events it builds lib-recur RecurrenceSets from RDATE parts and from
 * RRULE parts that carry DTSTART, merges them, and subtracts EXRULE and EXDATE parts. The
 * inclusion pass must run before the exclusion pass, because it records the DTSTART time of day
 * that date-only EXDATE values borrow. All calendar arithmetic is done in UTC.
 */
package gov.fendabex.mobileapp.park.data.extenstion

import org.dmfs.rfc5545.DateTime
import org.dmfs.rfc5545.RecurrenceSet
import org.dmfs.rfc5545.recur.RecurrenceRule
import org.dmfs.rfc5545.recurrenceset.Merged
import org.dmfs.rfc5545.recurrenceset.OfList
import org.dmfs.rfc5545.recurrenceset.OfRule
import org.dmfs.rfc5545.recurrenceset.Difference as Ms_a_2
import app.error.DateUtils
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class EventFrequency {

    /**
     * Results of getFrequency; null stands for no special pattern.
     */
    enum class Frequency {
        WEEKDAYS,
        WEEKEND,
        DAILY
    }

    companion object {
        val DAY_CODES = setOf("MO", "TU", "WE", "TH", "FR", "SA", "SU")
        /**
         * Group 1 holds the BYDAY list up to an optional ";", so "FREQ=WEEKLY;BYDAY=MO,WE;" yields
         * "MO,WE". Ordinal forms such as "1MO" are captured too, but they are dropped later by
         * normalizeDayCode.
         */
        val BY_DAY_PATTERN = Regex("BYDAY=([A-Z0-9,+-]+);?")

        /**
         * The "return false" inside the lambda leaves the whole function at the first Saturday or
         * Sunday, because all is inline. An empty input gives true.
         */
        private fun isOnlyWeekdays(dates: Iterable<Date>): Boolean {
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US)
            calendar.firstDayOfWeek = Calendar.MONDAY

            return dates.all {
                calendar.time = it

                when (calendar.get(Calendar.DAY_OF_WEEK)) {
                    Calendar.SATURDAY, Calendar.SUNDAY -> {
                        return false
                    }

                    else -> {
                        true
                    }
                }
            }
        }

        /**
         * Mirror of isOnlyWeekdays: it stops at the first weekday, and an empty input also gives
         * true.
         */
        private fun isOnlyWeekend(dates: Iterable<Date>): Boolean {
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US)
            calendar.firstDayOfWeek = Calendar.MONDAY

            return dates.all {
                calendar.time = it

                when (calendar.get(Calendar.DAY_OF_WEEK)) {
                    Calendar.SATURDAY, Calendar.SUNDAY -> {
                        true
                    }

                    else -> {
                        return false
                    }
                }
            }
        }

        /**
         * Keeps the first two letters of a trimmed, upper-cased token, so " we " gives "WE" and
         * "MONDAY" gives "MO". "1MO" becomes "1M", which is not in DAY_CODES, so it returns null.
         */
        private fun normalizeDayCode(value: String): String? {
            val code = value.trim().uppercase(Locale.US).take(2)
            return if (code in DAY_CODES) code else null
        }

        private fun parseByDayCodes(byDayValue: String?): Set<String> {
            val raw = byDayValue.orEmpty()
            return raw.split(",")
                .mapNotNull { token ->
                    normalizeDayCode(token)
                }
                .toSet()
        }

        /**
         * Reads the text after the EXDATE marker. From each comma-separated token it keeps only
         * the digits and treats the first eight as year, month and day, so a hyphenated date and a
         * "T"-timed date both work. Tokens with fewer than eight digits are skipped.
         */
        private fun parseExDateDayCodes(raw: String): Set<String> {
            val value = when {
                raw.contains("EXDATE=", ignoreCase = true) -> raw.substringAfter("EXDATE=", "")
                raw.contains("EXDATE:", ignoreCase = true) -> raw.substringAfter("EXDATE:", "")
                else -> ""
            }

            return value
                .split(",")
                .mapNotNull { token ->
                    val normalized = token.filter { it.isDigit() }
                    if (normalized.length < 8) return@mapNotNull null

                    val year = normalized.substring(0, 4).toIntOrNull() ?: return@mapNotNull null
                    val month = normalized.substring(4, 6).toIntOrNull() ?: return@mapNotNull null
                    val day = normalized.substring(6, 8).toIntOrNull() ?: return@mapNotNull null

                    val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US)
                    // clear() drops the current time fields before the date is set. Calendar
                    // months are zero-based, which is why one is subtracted from the month.
                    calendar.clear()
                    calendar.set(year, month - 1, day)

                    when (calendar.get(Calendar.DAY_OF_WEEK)) {
                        Calendar.SUNDAY -> "SU"
                        Calendar.MONDAY -> "MO"
                        Calendar.TUESDAY -> "TU"
                        Calendar.WEDNESDAY -> "WE"
                        Calendar.THURSDAY -> "TH"
                        Calendar.FRIDAY -> "FR"
                        Calendar.SATURDAY -> "SA"
                        else -> null
                    }
                }
                .toSet()
        }

        /**
         * Collects weekday codes from the BYDAY list of each EXRULE part and from the dates of
         * each EXDATE part; any other part adds nothing. Codes repeated across parts collapse into
         * one, and a null or blank rule gives an empty set.
         */
        fun getExcludes(event: EventsDataResponse): Set<String> {
            val rawRules = event.recurrencerule?.takeIf { it.isNotBlank() } ?: return emptySet()

            return rawRules.split("|")
                .asSequence()
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .flatMap { rule ->
                    when {
                        rule.startsWith("EXRULE:", ignoreCase = true) -> {
                            BY_DAY_PATTERN.find(rule)?.groupValues?.getOrNull(1)
                                ?.let(::parseByDayCodes)
                                .orEmpty()
                                .asSequence()
                        }

                        rule.startsWith("EXDATE=", ignoreCase = true) ||
                                rule.startsWith("EXDATE:", ignoreCase = true) -> {
                            parseExDateDayCodes(rule).asSequence()
                        }

                        else -> emptySequence()
                    }
                }
                .toSet()
        }

        /**
         * Two instants count as the same day when their year and day-of-year match in the given
         * zone.
         */
        private fun sameDay(m1: Long, m2: Long, tz: TimeZone): Boolean {
            val calendar1 = Calendar.getInstance(tz).apply { timeInMillis = m1 }
            val calendar2 = Calendar.getInstance(tz).apply { timeInMillis = m2 }
            return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                    calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)
        }

        fun getDates(event: EventsDataResponse): List<Date> {
            val timeZone = TimeZone.getTimeZone("UTC")
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
                this.timeZone = timeZone
            }

            // Only the exact string "false" takes the single-event path. Null or any other value
            // is treated as recurring.
            val isSingle = event.isrecurring == "false"

            if (isSingle) {
                val startStr = event.datestart ?: return emptyList()
                val endStr = event.dateend ?: return emptyList()

                // A null field or a parse failure returns an empty list instead of throwing.
                val start = runCatching { DateUtils.addDays(formatter.parse(startStr), 0) }.getOrNull() ?: return emptyList()
                val end = runCatching { DateUtils.addDays(formatter.parse(endStr), 0) }.getOrNull() ?: return emptyList()
                if (start.after(end)) return emptyList()

                val result = mutableListOf<Date>()
                val cal = Calendar.getInstance(timeZone).apply { time = start }
                // Both ends are inclusive, so a start and end two days apart produce three dates
                // at UTC midnight.
                while (!cal.time.after(end)) {
                    result.add(cal.time)
                    cal.add(Calendar.DAY_OF_MONTH, 1)
                }
                return result
            }

            val raw = event.recurrencerule ?: return emptyList()
            if (raw.isBlank()) return emptyList()

            val sets = mutableListOf<RecurrenceSet>()
            val parts = raw.split("|")
            var rdate = ""

            parts.forEach { part ->
                val rs: RecurrenceSet? = when {
                    // ---------------- RDATE ----------------
                    part.contains("RDATE=") -> {
                        // Hyphens are removed so that a YYYY-MM-DD value reaches OfList as
                        // YYYYMMDD.
                        val values = part
                            .removePrefix("RDATE=")
                            .split(",")
                            .map { it.replace("-", "") }

                        OfList(timeZone, values)
                    }

                    // ---------------- RRULE ----------------
                    part.contains("DTSTART=") && !part.contains("EXRULE:") -> {
                        // The DTSTART value runs up to the next ";" and is null when empty.
                        val timeStr = part
                            .substringAfter("DTSTART=")
                            .substringBefore(";")
                            .takeIf { it.isNotBlank() }

                        // Keeps the time part of DTSTART, so "…T100000" gives "100000". A value
                        // without "T", or a null value (which becomes the text "null"), gives "".
                        // Each later RRULE part overwrites the earlier value.
                        rdate = timeStr.toString().substringAfter("T", "");

                        // Removing DTSTART from Recurrency Rule
                        val newPart = part.split(";")
                            .filterNot { it.contains("DTSTART=") }
                            .joinToString(";")

                        // The rule text passed in excludes DTSTART; the start is given to OfRule
                        // separately.
                        val rule = RecurrenceRule(newPart)
                        OfRule(rule, DateTime.parse(timeStr))
                    }

                    else -> null
                }

                rs?.let(sets::add)
            }

            // Text with no RDATE part and no DTSTART-bearing rule yields no dates.
            if (sets.isEmpty()) return emptyList()

            // Recurring events
            val dates: RecurrenceSet = if (sets.size == 1) sets[0] else Merged(sets)

            // remove events
            val excludes = mutableListOf<RecurrenceSet>()

            // Second pass over the same parts. It builds the sets to subtract and relies on the
            // rdate value left by the first pass.
            parts.forEach { part ->
                val rs: RecurrenceSet? = when {
                    part.contains("EXRULE:") -> {
                        val value = part.removePrefix("EXRULE:")

                        // An EXRULE is anchored at its own DTSTART, read the same way as for RRULE
                        // parts.
                        val timeStr = part
                            .substringAfter("DTSTART=")
                            .substringBefore(";")

                        // make RRULE Obj
                        val rule = RecurrenceRule(value)

                        OfRule(rule, DateTime.parse(timeStr))
                    }

                    part.contains("EXDATE=") -> {
                        val value: List<String> = part
                            .removePrefix("EXDATE=")
                            .split(",")
                            .map { it.replace("-", "") }
                            .map {
                                // A date-only exclusion is given the start time of day, so
                                // "YYYYMMDD" with rdate "100000" becomes "YYYYMMDDT100000". Values
                                // that already carry a time, or cases where no time was recorded,
                                // pass through unchanged.
                                if (it.length == 8 && rdate.isNotEmpty()) {
                                    it + "T" + rdate
                                } else {
                                    it
                                }
                            }

                        OfList(timeZone, value)
                    }

                    else -> null
                }

                rs?.let(excludes::add)
            }

            // An empty list stands in when nothing is excluded, so the difference below always has
            // a second operand.
            val exclusion: RecurrenceSet = if (excludes.isEmpty()) {
                OfList(timeZone, emptyList())
            } else if (excludes.size == 1) {
                excludes[0]
            } else {
                Merged(excludes)
            }

            // Ms_a_2 is lib-recur's Difference: the occurrences in dates that are absent from
            // exclusion. Each remaining timestamp is then turned into a Date through
            // DateUtils.addDays with zero days.
            val all = Ms_a_2(dates, exclusion)

            // All Dates
            return all.map { DateUtils.addDays(Date(it.timestamp), 0) }

        }

        /**
         * @return null if frequency is not special
         */
        fun getFrequency(
            dates: List<Date>,
            dateStart: Date = DateUtils.today()
        ): Frequency? {
            // The window is the seven consecutive days starting at dateStart, which defaults to
            // DateUtils.today().
            val timeZone = TimeZone.getTimeZone("UTC")
            val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            cal.time = dateStart

            // Each entry is read from cal.time before the calendar moves on one day, giving seven
            // distinct Date objects.
            val next7 = List(7) {
                val d = cal.time
                cal.add(Calendar.DAY_OF_MONTH, 1)
                d
            }

            // Keeps only the input dates that fall on a window day. The set removes equal Date
            // values, but two different times on the same day both remain and both count toward
            // the size.
            val min7Days = dates.filter { date ->
                next7.any { day -> sameDay(date.time, day.time, timeZone) }
            }.toSet()

            if (min7Days.isEmpty()) return null

            // DAILY needs seven kept dates. WEEKEND needs at least two dates, all on Saturday or
            // Sunday, and WEEKDAYS needs at least five dates with none on a weekend. A
            // Saturday-only set of one date, for example, returns null.
            if (min7Days.size == 7) return Frequency.DAILY
            if (isOnlyWeekend(min7Days) && min7Days.size >= 2) return Frequency.WEEKEND
            if (isOnlyWeekdays(min7Days) && min7Days.size >= 5) return Frequency.WEEKDAYS

            return null
        }
    }
}
