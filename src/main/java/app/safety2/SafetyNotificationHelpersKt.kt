package app.safety2

import com.google.gson.Gson
import gov.fendabex.mobileapp.data.response.safetynotifications.ParkSafetyNotificationsResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

/** Stable entry ID derived from the entry's park, location, radius and title. */
private fun buildEntryId(
    parkCode: String,
    latitude: Double,
    longitude: Double,
    radius: Float,
    title: String
): String {
    // The same park, coordinates, radius and title always give the same ID, so counts and zone
    // state survive catalog refreshes. The description is not part of the ID.
    val bytes = "$parkCode|$latitude|$longitude|$radius|$title".toByteArray(Charsets.UTF_8)
    return UUID.nameUUIDFromBytes(bytes).toString()
}

/** Validity scope of an entry's date window as "start:end", or null when it has none. */
internal fun getScopeKey(entry: ParkSafetyNotificationEntry): String? {
    if (entry.activeStart == null && entry.activeEndExclusive == null) return null
    // Formats in the default time zone, so the scope follows local calendar days.
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    // A missing side is empty text, so a window with only a start gives "yyyy-MM-dd:".
    return formatDate(entry.activeStart, format) + ":" + formatDate(entry.activeEndExclusive, format)
}

private fun formatDate(millis: Long?, format: SimpleDateFormat): String =
    millis?.let { format.format(Date(it)) } ?: ""

private fun nextDay(millis: Long): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = millis
    calendar.add(Calendar.DAY_OF_MONTH, 1)
    return calendar.timeInMillis
}

/**
 * Resolves "MM-dd" start/end dates against the year of [now]. A window whose start lies after
 * its end wraps over the year boundary. The end is returned exclusive (the day after).
 * Returns null when a given date can't be parsed.
 */
private fun parseActiveWindow(
    startDate: String?,
    endDate: String?,
    now: Long = System.currentTimeMillis()
): Pair<Long?, Long?>? {
    val startText = startDate?.trim()?.takeIf { it.isNotEmpty() }
    val endText = endDate?.trim()?.takeIf { it.isNotEmpty() }
    // No dates at all gives an open window, which is distinct from the null returned for bad
    // dates.
    if (startText == null && endText == null) return null to null

    val calendar = Calendar.getInstance()
    calendar.timeInMillis = now
    val year = calendar.get(Calendar.YEAR)
    var start = if (startText != null) parseDate("$year-$startText") else null
    var end = if (endText != null) parseDate("$year-$endText") else null
    // One unparseable date rejects the whole entry rather than leaving that side open.
    if ((startText != null && start == null) || (endText != null && end == null)) return null

    // For example, with start 12-01 and end 02-28, in December the end moves to next year, and in
    // January the start moves to the previous year.
    if (start != null && end != null && start > end) {
        if (now >= start) {
            end = parseDate("${year + 1}-$endText") ?: return null
        } else {
            start = parseDate("${year - 1}-$startText") ?: return null
        }
    }
    // The end is made exclusive, so an end of 02-28 becomes midnight starting 03-01 and the whole
    // last day counts.
    return start to end?.let { nextDay(it) }
}

private fun parseDate(text: String): Long? {
    // "02-29" fails strict parsing when the year of now is not a leap year, which drops the entry.
    if (!Regex("\\d{4}-\\d{2}-\\d{2}").matches(text)) return null
    return runCatching {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // Non-lenient parsing rejects dates like 02-30 instead of rolling them into the next
        // month.
        format.isLenient = false
        format.parse(text)?.time
    }.getOrNull()
}

/** True if the entry is within its active date window. In draft mode every entry counts as active. */
fun ParkSafetyNotificationEntry.isActiveAt(now: Long, isDraft: Boolean): Boolean {
    if (isDraft) return true
    if (activeStart != null && now < activeStart) return false
    if (activeEndExclusive != null && now >= activeEndExclusive) return false
    return true
}

/** Keeps the stored count only if the last display lies inside the active window. */
internal fun limitShowCount(count: Int, lastDisplayedAt: Long, activeStart: Long?, activeEndExclusive: Long?): Int {
    // 0 means no display has been recorded.
    if (lastDisplayedAt <= 0L) return 0
    if (activeStart != null && lastDisplayedAt < activeStart) return 0
    if (activeEndExclusive != null && lastDisplayedAt >= activeEndExclusive) return 0
    return count
}

internal fun isValidityScopeChanged(scope: String?, storedScope: String?): Boolean =
    scope != storedScope

/** Parses the catalog JSON into valid entries; null if it can't be parsed. */
internal fun parseEntries(json: String?, gson: Gson): List<ParkSafetyNotificationEntry>? =
    runCatching {
        // Malformed JSON becomes null through runCatching, and loadEntries turns that into an
        // empty list.
        gson.fromJson(json, ParkSafetyNotificationsResponse::class.java)
            ?.list
            ?.mapNotNull { toEntry(it) }
    }.getOrNull()

private fun toEntry(
    response: ParkSafetyNotificationsResponse.ParkSafetyNotificationDataResponse
): ParkSafetyNotificationEntry? {
    val parkCode = response.parkCode?.trim() ?: return null
    val locationName = response.locationName?.trim() ?: return null
    val title = response.title?.trim() ?: return null
    val description = response.description?.trim() ?: return null
    // Out-of-range coordinates drop the entry.
    val latitude = response.latitude?.takeIf { it in -90.0..90.0 } ?: return null
    val longitude = response.longitude?.takeIf { it in -180.0..180.0 } ?: return null
    // A zero, negative or non-finite radius drops the entry.
    val radius = response.radius?.toFloat()?.takeIf { it.isFinite() && it > 0f } ?: return null
    // A missing show count allows one display.
    val showCount = response.showCount ?: 1
    val (activeStart, activeEndExclusive) =
        parseActiveWindow(response.startDate, response.endDate) ?: return null
    val entryId = buildEntryId(parkCode, latitude, longitude, radius, title)
    return ParkSafetyNotificationEntry(
        entryId,
        parkCode,
        locationName,
        latitude,
        longitude,
        radius,
        title,
        description,
        activeStart,
        activeEndExclusive,
        showCount,
        response.confirmed == true,
        response.draft == true
    )
}
