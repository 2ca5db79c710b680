/*
 * Keeps a small diagnostic record of the safety-notification pipeline in private shared
 * preferences and renders it as text. One key holds the latest schedule snapshot, which
 * logSchedule or logSkipped overwrites with permission state, counts and a one-line reason. Two
 * more keys hold rolling JSON-array logs of notification events and zone events, each capped at
 * the last eight lines. getDebugReport joins the snapshot and both histories and drops empty
 * sections. The two list loggers are synchronized on the instance, so their read-append-write
 * cycles do not interleave.
 */
package app.safety2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import org.json.JSONArray
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ParkSafetyNotifier(context: Context) {

    private val appContext = context.applicationContext
    private val prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun logSkipped(
        reason:         SafetyStatus,
        state:          SafetyNotificationsDebugState,
        scheduledCount: Int,
        now:            Date
    ) {
        // The cases are checked in order: DISABLED wins, then a missing location permission, and
        // any other status is reported as a location error.
        val detail = when {
            reason == SafetyStatus.DISABLED -> "skipped — location disabled"
            // hasLocationPermission needs both fine and coarse to be granted, so a device with
            // only coarse granted is reported as permission denied here.
            !hasLocationPermission()        -> "skipped — permission denied"
            else                            -> "skipped — location error"
        }
        saveSnapshot(state, scheduledCount, detail, now)
    }

    private fun hasLocationPermission(): Boolean =
        hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) &&
        hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)

    @Synchronized
    fun logNotification(
        event: String,
        entry: ParkSafetyNotificationEntry,
        detail: String? = null,
        now: Date  = Date()
    ) {
        // The detail is flattened to one line and capped at 240 characters. If the detail is null,
        // or is blank after trimming (for example "  \n "), it becomes null and the " — " suffix
        // is left out.
        val summary = detail?.sanitize()?.take(240)?.ifEmpty { null }
        // Example result: "14:05:09 posted: P1 · Trail closed — rockfall".
        val line = buildString {
            append(formatTime(now))
            append(' ')
            append(event)
            append(": ")
            append(entry.parkCode.sanitize())
            append(" · ")
            append(entry.title.sanitize())
            if (summary != null) append(" — ").append(summary)
        }
        saveList(KEY_NOTIFICATION_EVENTS, line)
    }

    fun logSchedule(
        state:     SafetyNotificationsDebugState,
        scheduled: List<ParkSafetyNotificationEntry>,
        now:       Date
    ) {
        // The cases are tried top to bottom. A non-empty schedule always lists its entries, sorted
        // by park code and then title so the text does not depend on input order. Otherwise an
        // empty catalog is reported first, then entries delayed for the day when nothing is
        // eligible, then nothing eligible, then blocked notifications.
        val detail = when {
            scheduled.isNotEmpty() -> scheduled
                .sortedWith(compareBy(ParkSafetyNotificationEntry::parkCode, ParkSafetyNotificationEntry::title))
                .joinToString(" | ") { formatEntry(it) }
            state.catalogCount == 0 -> "catalog empty (no downloaded file and no bundled seed)"
            state.eligibleCount == 0 && state.dailyDelayedCount > 0 ->
                "${state.dailyDelayedCount} delayed — already shown today; eligible after local midnight"
            state.eligibleCount == 0 -> "0 eligible — no entries passed status/date/draft/display-cap checks"
            !state.notificationsAllowed -> "nothing scheduled — notifications blocked"
            else                        -> "nothing scheduled — waiting for zone entry"
        }
        saveSnapshot(state, scheduled.size, detail, now)
    }

    @Synchronized
    fun logZoneEvent(
        event:  String,
        entry:  ParkSafetyNotificationEntry,
        radius: Float,
        now:    Date  = Date()
    ) {
        // If the location name is blank after sanitizing, the title is used instead.
        val area = entry.locationName.sanitize().ifEmpty { entry.title.sanitize() }
        // toInt truncates the radius, so 149.9 prints as "149m".
        saveList(KEY_ZONE_EVENTS, "${formatTime(now)} $event: $area (${radius.toInt()}m expanded)")
    }

    /**
     * The sections appear in a fixed order (snapshot, notification events, zone events), separated
     * by blank lines.
     */
    fun getDebugReport(): String =
        listOf(
            prefs.getString(KEY_SCHEDULE_SNAPSHOT, null).orEmpty(),
            formatHistory("— notification events —", loadList(KEY_NOTIFICATION_EVENTS)),
            formatHistory("— observed expanded-zone events —", loadList(KEY_ZONE_EVENTS))
        )
            .filter { it.isNotEmpty() }
            .joinToString("\n\n")

    private fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(appContext, permission) == PackageManager.PERMISSION_GRANTED

    private fun formatEntry(entry: ParkSafetyNotificationEntry): String =
        "${entry.parkCode} · ${entry.title} (${entry.radiusMeters.toInt()}m)"

    private fun saveSnapshot(
        state:          SafetyNotificationsDebugState,
        scheduledCount: Int,
        detail:         String,
        now:            Date
    ) {
        val body = buildString {
            append("SAFETY · ").append(formatTime(now))
            append('\n')
            append("notif=").append(if (state.notificationsAllowed) "allowed" else "blocked")
            // Unlike hasLocationPermission, a grant of fine alone is enough to report "fine" here.
            append(" loc=").append(locationPermissionLevel())
            append('\n')
            append("catalog=").append(state.catalogCount)
            append(" eligible=").append(state.eligibleCount)
            append(" daily-delayed=").append(state.dailyDelayedCount)
            append(" scheduled=").append(scheduledCount)
            append('\n')
            append(detail)
        }
        prefs.edit { putString(KEY_SCHEDULE_SNAPSHOT, body) }
    }

    // Appends a line and keeps only the most recent MAX_ENTRIES lines.
    private fun saveList(key: String, line: String) {
        val lines = (loadList(key) + line).takeLast(MAX_ENTRIES)
        val array = JSONArray()
        lines.forEach { array.put(it) }
        prefs.edit { putString(key, array.toString()) }
    }

    private fun loadList(key: String): List<String> {
        val raw = prefs.getString(key, null) ?: return emptyList()
        // A stored value that cannot be parsed gives an empty list, so the next save starts a
        // fresh history.
        return runCatching {
            val array = JSONArray(raw)
            MutableList(array.length()) { array.getString(it) }
        }.getOrElse { emptyList() }
    }

    private fun locationPermissionLevel(): String =
        when {
            hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)   -> "fine"
            hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) -> "coarse"
            else                                                       -> "blocked"
        }

    private fun formatHistory(title: String, lines: List<String>): String =
        if (lines.isEmpty()) "" else listOf(title, *lines.toTypedArray()).joinToString("\n")

    /**
     * A new formatter is made on each call, so no SimpleDateFormat instance is shared between
     * threads. The output has no date and uses the device's default time zone.
     */
    private fun formatTime(date: Date): String =
        SimpleDateFormat("HH:mm:ss", Locale.US).format(date)

    // Replaces line breaks with spaces and trims.
    private fun String.sanitize(): String = replace('\n', ' ').replace('\r', ' ').trim()

    companion object {
        private const val PREFS_NAME             = "park_safety_notifications_debug"
        private const val KEY_SCHEDULE_SNAPSHOT  = "schedule_snapshot"
        private const val KEY_NOTIFICATION_EVENTS = "notification_events"
        private const val KEY_ZONE_EVENTS        = "zone_events"
        // This cap applies to each event list on its own.
        private const val MAX_ENTRIES            = 8
    }
}
