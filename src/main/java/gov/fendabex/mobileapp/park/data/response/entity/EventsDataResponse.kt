/*
 * Models one park event as Moshi reads it from JSON, plus four fields with no JSON name
 * (isGlobalEvents, parkCode, position, globalDate). Occurrence dates come from
 * EventFrequency.getDates through datesList, which feeds next-date lookup, recurrence tags and the
 * companion list extensions. Start times are parsed from the timeStart of each times entry using
 * two 12-hour patterns, and the earliest one wins; it is used to build a timestamp on a chosen day
 * and to order events. The companion extensions collect event days, filter by date range, step
 * between event days and sort by next date, start time and title.
 */
package gov.fendabex.mobileapp.park.data.response.entity

import com.squareup.moshi.Json
import app.error.DateUtils
import gov.fendabex.mobileapp.park.data.extenstion.EventFrequency
import gov.fendabex.mobileapp.park.data.extenstion.EventFrequency.Frequency
import gov.fendabex.mobileapp.park.data.response.DataImageResponse
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

data class EventsDataResponse(
   @field:Json(name = "id")
   var id: String,
   @field:Json(name = "category")
   var category: String?,
   @field:Json(name = "contactemailaddress")
   var contactemailaddress: String?,
   @field:Json(name = "contactname")
   var contactname: String?,
   @field:Json(name = "contacttelephonenumber")
   var contacttelephonenumber: String?,
   @field:Json(name = "dateend")
   var dateend: String?,
   @field:Json(name = "date")
   var date: String,
   @field:Json(name = "cancelleddatelist")
   var cancelleddatelist: List<String>?,
   @field:Json(name = "dates")
   var dates: List<String>?,
   @field:Json(name = "datestart")
   var datestart: String?,
   @field:Json(name = "description")
   var description: String?,
   @field:Json(name = "feeinfo")
   var feeinfo: String?,
   @field:Json(name = "images")
   var images: List<DataImageResponse>?,
   @field:Json(name = "infourl")
   var infourl: String?,
   @field:Json(name = "isallday")
   var isallday: String?,
   @field:Json(name = "isfree")
   var isfree: String?,
   @field:Json(name = "isrecurring")
   var isrecurring: String?,
   @field:Json(name = "isregresrequired")
   var isregresrequired: String?,
   @field:Json(name = "latitude")
   var latitude: String?,
   @field:Json(name = "location")
   var location: String?,
   @field:Json(name = "longitude")
   var longitude: String?,
   @field:Json(name = "organizationname")
   var organizationname: String?,
   @field:Json(name = "parkfullname")
   var parkfullname: String?,
   @field:Json(name = "portalname")
   var portalname: String?,
   @field:Json(name = "recurrencedateend")
   var recurrencedateend: String?,
   @field:Json(name = "recurrencerule")
   var recurrencerule: String?,
   @field:Json(name = "regresinfo")
   var regresinfo: String?,
   @field:Json(name = "regresurl")
   var regresurl: String?,
   @field:Json(name = "sitecode")
   var sitecode: String?,
   @field:Json(name = "sitetype")
   var sitetype: String?,
   @field:Json(name = "subjectname")
   var subjectname: String?,
   @field:Json(name = "tags")
   var tags: List<String>?,
   @field:Json(name = "times")
   var times: List<EventsDataTimesResponse>?,
   @field:Json(name = "title")
   var title: String?,
   @field:Json(name = "types")
   var types: List<String>?,
   @field:Json(name = "updateuser")
   var updateuser: String?,
   @field:Json(name = "datetimeupdated")
   var datetimeupdated: String?,
   @field:Json(name = "createuser")
   var createuser: String?,
   @field:Json(name = "imageidlist")
   var imageidlist: String?,
   @field:Json(name = "timeinfo")
   var timeinfo: String?,
   @field:Json(name = "categoryid")
   var categoryid: String?,
   @field:Json(name = "eventid")
   var eventid: String?,
   @field:Json(name = "recurrencedatestart")
   var recurrencedatestart: String?,
   @field:Json(name = "datetimecreated")
   var datetimecreated: String?,
   var isGlobalEvents: String,
   var parkCode: String?,
   var position: Int,
   var globalDate: String
) : Serializable {

   // A parsed clock time; minutesOfDay turns it into minutes since midnight so times compare as
   // numbers, e.g. 2:30 PM is 14*60+30 = 870.
   private data class EventTime(val hourOfDay: Int, val minute: Int) {
      fun minutesOfDay(): Int = (hourOfDay * 60) + minute
   }

   // Drops entries whose sunrisestart equals "true" in any case unless includeSunriseStart is set,
   // parses each remaining timeStart, and keeps the one with the smallest minutesOfDay. Returns
   // null when times is null or empty or when no entry parses. getEventStartTime passes false and
   // sortByDateTime passes true.
   private fun getEarliestParseableStartTime(includeSunriseStart: Boolean): EventTime? {
      return times
         .orEmpty()
         .mapNotNull { timesItem ->
            // Sunrise start times are skipped unless they are requested
            if (!includeSunriseStart && timesItem.sunrisestart.equals("true", ignoreCase = true))
               return@mapNotNull null

            // Attemp to parse timeStart [Note: It could be in weird forms as well, so this step might fail]
            timesItem.timeStart?.let { parseEventTime(it) }
         }
         .minByOrNull { it.minutesOfDay() }
   }

   // Get the next valid date from event - starting from today
   fun getNextValidDate(targetDate: Date = DateUtils.today()): Date? {
      // Returns the first date, in datesList order, that is on or after targetDate. It is the
      // earliest such date only if that list is ascending. Equality is Date equality, so it must
      // match to the millisecond.
      datesList().forEach { date ->
         if (date.after(targetDate) || date == targetDate)
            return date
      }
      return null
   }

   /**
    * Parse the event time from the string.
    *
    * @param timeText The time string to parse.
    *
    * @return EventTime as instance object  representing the parsed time, or null if parsing fails.
    */
   private fun parseEventTime(timeText: String): EventTime? {
      // Trimming first keeps surrounding spaces from failing every pattern.
      val trimmed = timeText.trim()
      if (trimmed.isEmpty()) return null

      // Try parsing with each format and return the first successful result
      val date = EVENT_TIME_PATTERNS.firstNotNullOfOrNull { pattern ->
         runCatching {
            // Patterns are tried in list order and the first that parses wins. Non-lenient mode
            // rejects out-of-range fields rather than rolling them over. Locale.US keeps AM/PM
            // matching English text whatever the device locale is, and a ParseException becomes
            // null through runCatching.
            SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }.parse(trimmed)
         }.getOrNull()
      } ?: return null

      // Reads the parsed time back in 24-hour form in the default time zone, e.g. "2:05 PM" gives
      // hour 14, minute 5.
      val calendar = Calendar.getInstance().apply { time = date }
      return EventTime(
         hourOfDay = calendar.get(Calendar.HOUR_OF_DAY),
         minute = calendar.get(Calendar.MINUTE)
      )
   }

   // Recomputed on every call, so the list extensions below call getDates again for each event and
   // each use.
   fun datesList(): List<Date> {
      return EventFrequency.getDates(this).toList()
   }

   // Returns null when no non-sunrise start time parses. Otherwise it puts that clock time on the
   // given day, zeroes seconds and milliseconds, and returns epoch milliseconds in the default
   // time zone.
   fun getEventStartTime(date: Date): Long? {
      val startTime = this.getEarliestParseableStartTime(false) ?: return null
      val calendar: Calendar = Calendar.getInstance()
      calendar.time = date
      calendar.set(Calendar.HOUR_OF_DAY, startTime.hourOfDay)
      calendar.set(Calendar.MINUTE, startTime.minute)
      calendar.set(Calendar.SECOND, 0)
      calendar.set(Calendar.MILLISECOND, 0)
      return calendar.timeInMillis
   }

   fun getTagsList(): List<String> {
      val tags = mutableListOf<String>()
      // A recurrence tag is added only when recurrencerule is non-blank or isrecurring is exactly
      // "true" (case-sensitive, unlike sunrisestart). An unrecognised frequency (null) falls back
      // to "Recurring".
      if (!recurrencerule.isNullOrBlank() || isrecurring == "true") {
         when(EventFrequency.getFrequency(datesList())) {
            Frequency.WEEKDAYS -> tags.add("Weekdays")
            Frequency.WEEKEND -> tags.add("Weekend")
            Frequency.DAILY -> tags.add("Daily")
            null -> tags.add("Recurring")
         }
      }
      if (isSpecialEvent()) {
         tags.add("Special")
      }
      this@EventsDataResponse.types?.let {
         tags.addAll(it)
      }
      // Tags come out in order: recurrence, "Special", then the event's types, with blank strings
      // removed.
      return tags.filter { it.isNotBlank() }
   }

   fun isAmerica250Event(): Boolean {
      val tagsList = tags.orEmpty()
      if (tagsList.isEmpty()) return false
      // Each tag has all whitespace removed and is compared without case against the constants
      // with spaces removed, so " america  250 " becomes "america250" and matches.
      return tagsList.any { str -> str.filterNot { it.isWhitespace() }.trim().let { it.equals(AMERICA_250_TAG.replace(" ", ""), ignoreCase = true) || it.equals(FREEDOM_250_TAG.replace(" ", ""), ignoreCase = true) } }
   }

   fun isCancelledOn(date: Date): Boolean {
      // The date is rendered once in each pattern. An entry matches only if its trimmed text
      // equals one of those strings exactly, so entries with a time part or without zero-padded
      // day and month do not match.
      val dateFormats = CANCELLED_DATE_PATTERNS.map { SimpleDateFormat(it, Locale.US).format(date) }

      return cancelleddatelist
         .orEmpty()
         .any { dateStr -> 
            dateStr.trim() in dateFormats 
         }
   }

   // A case-insensitive substring test, so any category containing "special event" counts; a null
   // category gives false.
   fun isSpecialEvent() = category?.contains(SPECIAL_EVENT_CATEGORY, ignoreCase = true) == true

   companion object {
      private const val SPECIAL_EVENT_CATEGORY = "Special Event"
      private const val AMERICA_250_TAG = "America 250"
      private const val FREEDOM_250_TAG = "Freedom 250"
      private val CANCELLED_DATE_PATTERNS = listOf("yyyy-MM-dd", "MM/dd/yyyy")
      private val EVENT_TIME_PATTERNS = listOf("h:mm a", "h:mma")
      
      /**
       * Merges every event's dates, removes duplicates by Date equality and sorts them ascending.
       */
      fun List<EventsDataResponse>.eventDays(): List<Date> =
         asSequence().flatMap { it.datesList().asSequence() }
            .distinct()
            .sorted()
            .toList()

      /**
       * dateEnd defaults to dateStart, so a one-argument call matches only that exact instant.
       * Passing null makes the range open-ended. Both bounds are inclusive, and events with no
       * dates are always excluded.
       */
      fun List<EventsDataResponse>.filterByDates(dateStart: Date, dateEnd: Date? = dateStart) : List<EventsDataResponse> {
         return filter {
            when {
               it.datesList().isEmpty() -> false
               else -> it.datesList().any { date ->
                  if(dateEnd == null)
                     date >= dateStart
                  else
                     date in dateStart..dateEnd
               }
            }
         }
      }

      /**
       * Strictly after currentDay; null when no later day exists.
       */
      fun List<EventsDataResponse>.nextEventDay(currentDay: Date) =
         eventDays().firstOrNull { it.after(currentDay) }

      /**
       * Takes the last day in the sorted list that is strictly before currentDay and not earlier
       * than minDate, which is the closest earlier day.
       */
      fun List<EventsDataResponse>.previousEventDay(currentDay: Date, minDate: Date? = null) =
         eventDays().lastOrNull { it.before(currentDay) && (minDate == null || !it.before(minDate)) }
         
      /**
       * Sort events by their next valid date from [date], then by earliest start time (asc),
       * then by title.
       */
      fun List<EventsDataResponse>.sortByDateTime(date: Date = DateUtils.today()): List<EventsDataResponse> {
         // compareBy ranks null below any date, so events with no date on or after the target sort
         // first. The same holds for a null start time in the next key and a null title in the
         // last. sortedWith is stable, so full ties keep their input order.
         val startFromTargetDate = compareBy<EventsDataResponse> { it.getNextValidDate(date) }

         val sortWithoutTitle = startFromTargetDate.thenBy { it.getEarliestParseableStartTime(true)?.minutesOfDay() }

         // Finalize with title
         return this.sortedWith(sortWithoutTitle.thenBy { it.title?.lowercase() })
      }
   }
}
