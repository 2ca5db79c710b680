package app.safety2

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.ui2.AssetReader
import com.google.gson.Gson
import gov.fendabex.mobileapp.data.response.safetynotifications.ParkSafetyNotificationsResponse
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.TimeUnit

/**
 * Persists the safety notification catalog and scheduling state in SharedPreferences.
 *
 * Handles all reads/writes of catalog data, geofence enter/exit state, display counts,
 * and schedule tracking.
 *
 * @property context Context whose applicationContext is used internally
 */
class SafetyNotificationStore(context: Context) {

    /**
     * The application context is held rather than the caller's, so the store does not keep an
     * Activity alive.
     */
    private val appContext = context.applicationContext
    private val prefs: SharedPreferences =
        appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()

    /** Returns catalog from cache or bundled asset; empty list as fallback. */
    fun loadEntries(): List<ParkSafetyNotificationEntry> =
        parseEntries(loadCatalogJson(), gson).orEmpty()

    /**
     * True if entry is confirmed, not a draft (unless [isDraft]), active, and under its display cap.
     *
     * When [isDraft] is true, draft entries are allowed and the date window check is skipped.
     *
     * This variant does NOT check whether the notification was already shown today.
     * Use [isEligibleOutsideCooldown] for the full eligibility check.
     */
    private fun isEligible(entry: ParkSafetyNotificationEntry, isDraft: Boolean, now: Long): Boolean =
        entry.confirmed && (isDraft || !entry.draft) && entry.isActiveAt(now, isDraft) &&
            getDisplayCount(entry) < entry.displayCap

    /** True if entry is eligible and has not been displayed today. */
    fun isEligibleOutsideCooldown(entry: ParkSafetyNotificationEntry, isDraft: Boolean, now: Long): Boolean =
        isEligible(entry, isDraft, now) && !wasDisplayedToday(entry.entryId, now)

    /** Returns the number of [entries] that are eligible and were displayed today. */
    fun countEligible(entries: List<ParkSafetyNotificationEntry>, isDraft: Boolean, now: Long): Int =
        entries.count { shouldShow(it, isDraft, now) }

    /** Returns the display count, reset when the entry's validity scope has changed. */
    private fun getDisplayCount(entry: ParkSafetyNotificationEntry): Int {
        val count = prefs.getInt("display_count_${entry.entryId}", 0)
        val scope = getScopeKey(entry)
        if (scope != null) {
            val stored = prefs.getString("display_scope_${entry.entryId}", null)
            if (stored != scope) {
                // A different stored scope means the count belongs to an earlier date window, so
                // it starts again at zero.
                if (stored != null) return 0
                // With no scope stored yet, the count is kept only if the last display lies inside
                // the current window.
                val lastDisplayedAt = prefs.getLong("last_displayed_at_${entry.entryId}", 0L)
                return limitShowCount(count, lastDisplayedAt, entry.activeStart, entry.activeEndExclusive)
            }
        }
        // Entries without a date window keep their count across all time.
        return count
    }

    /** Returns the entry's local geofence state and resets it when the validity scope changes. */
    fun getZoneState(entry: ParkSafetyNotificationEntry): ZoneStatus {
        val insideKey = "inside_zone_${entry.entryId}"
        val scopeKey = "zone_scope_${entry.entryId}"
        val scope = getScopeKey(entry)
        val storedScope = prefs.getString(scopeKey, null)
        // Adding, removing or changing the date window invalidates the stored inside/outside flag.
        // The new scope is written so the next read does not reset again.
        if (isValidityScopeChanged(scope, storedScope)) {
            prefs.edit {
                remove(insideKey)
                if (scope != null) putString(scopeKey, scope) else remove(scopeKey)
            }
            return ZoneStatus.UNKNOWN
        }
        // No stored flag means no geofence transition has been recorded for this entry yet.
        if (!prefs.contains(insideKey)) return ZoneStatus.UNKNOWN
        return if (prefs.getBoolean(insideKey, false)) ZoneStatus.INSIDE else ZoneStatus.OUTSIDE
    }

    /** Persists the entry's current geofence state under its validity scope. */
    fun setZoneState(entry: ParkSafetyNotificationEntry, state: ZoneStatus) {
        val insideKey = "inside_zone_${entry.entryId}"
        val regionKey = "zone_scope_${entry.entryId}"
        prefs.edit {
            // The scope is written with the state so getZoneState does not see it as changed on
            // the next read.
            val scope = getScopeKey(entry)
            if (scope != null) putString(regionKey, scope) else remove(regionKey)
            when (state) {
                ZoneStatus.UNKNOWN -> remove(insideKey)
                ZoneStatus.INSIDE -> putBoolean(insideKey, true)
                ZoneStatus.OUTSIDE -> putBoolean(insideKey, false)
            }
        }
    }

    /** Marks an entry as scheduled and records when it was queued. */
    fun markScheduled(entryId: String) {
        // Uses the wall clock, which is the same default as isScheduledFresh.
        prefs.edit { putLong("scheduled_at_$entryId", System.currentTimeMillis()) }
    }

    /** Removes the scheduled-at timestamp for an entry. */
    fun clearSchedule(entryId: String) {
        prefs.edit { remove("scheduled_at_$entryId") }
    }

    /** Returns entries whose schedule is still fresh. */
    fun filterDue(
        entries: List<ParkSafetyNotificationEntry>,
        now: Long
    ): List<ParkSafetyNotificationEntry> =
        entries.filter { isScheduledFresh(it.entryId, now) }

    /** Returns true and clears the schedule entry if the ID is freshly scheduled. */
    fun consumeSchedule(entryId: String): Boolean {
        // isScheduledFresh removes an expired flag, so a stale schedule is never consumed.
        if (!isScheduledFresh(entryId)) return false
        clearSchedule(entryId)
        return true
    }

    /** Returns the set of currently scheduled entry IDs. */
    fun getScheduledIds(): Set<String> {
        // Expiry is only applied on access, so this can include IDs whose flags are already past
        // the TTL.
        return prefs.all.keys
            .filter { it.startsWith(SCHEDULED_PREFIX) }
            .mapTo(LinkedHashSet()) { it.removePrefix(SCHEDULED_PREFIX) }
    }

    /** Records an actual display event. */
    fun recordDisplay(entry: ParkSafetyNotificationEntry, now: Long): Int {
        // The count is read through getDisplayCount, so a changed window restarts it at 1 instead
        // of continuing the old count.
        val next = getDisplayCount(entry) + 1
        prefs.edit {
            putInt("display_count_${entry.entryId}", next)
            // Entries without a window store no scope, and getDisplayCount then returns the raw
            // count.
            getScopeKey(entry)?.let { putString("display_scope_${entry.entryId}", it) }
            putLong("last_displayed_at_${entry.entryId}", now)
        }
        return next
    }

    /** Saves catalog to storage asynchronously. */
    fun saveCatalogAsync(response: ParkSafetyNotificationsResponse): Completable =
        Completable.fromAction { prefs.edit { putString(KEY_CATALOG, gson.toJson(response)) } }

    /** True if scheduled within the last 2 hours. */
    fun isScheduledFresh(entryId: String, now: Long = System.currentTimeMillis()): Boolean {
        val key = "scheduled_at_$entryId"
        val scheduledAt = prefs.getLong(key, 0L)
        // 0 is the default for a missing key, so a non-positive value means not scheduled.
        if (scheduledAt <= 0L) return false
        // For example, a flag set at 10:00 is still fresh at exactly 12:00 and stale one
        // millisecond later.
        if (now - scheduledAt <= SCHEDULE_TTL_MILLIS) return true

        // Expired — clean up immediately
        prefs.edit { remove(key) }
        return false
    }

    /** True if displayed today. */
    fun wasDisplayedToday(entryId: String, now: Long): Boolean {
        val lastDisplayedAt = prefs.getLong("last_displayed_at_$entryId", 0L)
        return isSameDay(lastDisplayedAt, now)
    }

    /** True if [entry] is eligible and was already displayed today. */
    private fun shouldShow(entry: ParkSafetyNotificationEntry, isDraft: Boolean, now: Long): Boolean =
        isEligible(entry, isDraft, now) && wasDisplayedToday(entry.entryId, now)

    /**
     * A catalog cached by saveCatalogAsync takes precedence. The bundled asset is used until one
     * has been saved.
     */
    private fun loadCatalogJson(): String? =
        prefs.getString(KEY_CATALOG, null)
            ?: AssetReader.readAsset(appContext, ASSET_CATALOG)

    private companion object {
        const val ASSET_CATALOG = "safety-notifications.json"
        const val PREFS_NAME = "park_safety_notifications"
        const val KEY_CATALOG = "catalog"
        // This must match the key built in markScheduled, or getScheduledIds misses entries.
        const val SCHEDULED_PREFIX = "scheduled_at_"

        /** TTL for scheduled-notification flags. After this duration (2 hours) the flag
         * is considered stale and the entry is cleared on next access. */
        val SCHEDULE_TTL_MILLIS = TimeUnit.HOURS.toMillis(2)
    }
}
