/*
 * Stores one reminder per saved event occurrence in private SharedPreferences, as Gson JSON under
 * a prefixed key, and arms an AlarmManager broadcast to SavedEventReminderReceiver one hour before
 * the event starts. The stored records are the source of truth. rescheduleAll rebuilds alarms from
 * them after boot, updateReminders rewrites titles when event data changes, and the receiver
 * deletes a record once its alarm fires. Both paths that write a record then schedule its alarm,
 * and both cancel paths remove the record. A record with the same saved id overwrites the earlier
 * one.
 */
package gov.fendabex.mobileapp.feature.events

import android.app.AlarmManager
import android.content.Context
import com.google.gson.Gson
import gov.fendabex.mobileapp.data.entity.SavedEventReminderData
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.park.data.response.entity.SavedEventsDataResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class SavedEventReminderScheduler(context: Context) {

    /**
     * The application context lets the scheduler be created from a short-lived receiver context
     * without holding on to it.
     */
    private val appContext = context.applicationContext
    private val alarmManager = appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private val gson = Gson()
    private val storage = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun scheduleReminder(event: EventsDataResponse, savedDate: Date) {
        val startTime = event.getEventStartTime(savedDate) ?: return
        val now = System.currentTimeMillis()
        // Events that have already started get no record and no alarm.
        if (startTime <= now) return

        val savedId = SavedEventsDataResponse.buildSavedId(event.id, savedDate)
        val data = SavedEventReminderData(
            savedEventId = savedId,
            eventId = event.id,
            eventStartTime = startTime,
            eventDate = savedDate.time,
            body = REMINDER_BODY_PREFIX + formatTime(Date(startTime)),
            title = reminderTitle(event.title.orEmpty(), event.isCancelledOn(savedDate))
        )
        // The record is saved before the alarm is armed, so a reboot before the alarm fires can
        // still restore it.
        saveReminder(data)
        scheduleAlarm(data, now)
    }

    fun cancelReminder(event: EventsDataResponse, savedDate: Date) {
        val savedId = SavedEventsDataResponse.buildSavedId(event.id, savedDate)
        // AlarmManager.cancel matches on action, data URI, component and request code and ignores
        // extras, so the intent is built without a title or body.
        alarmManager.cancel(
            SavedEventReminderReceiver.createPendingIntent(appContext, savedId, savedId.hashCode())
        )
        removeReminder(savedId)
    }

    fun cancelReminderById(savedEventId: String) {
        // Only the stored record is removed; the receiver calls this after its alarm has already
        // fired.
        removeReminder(savedEventId)
    }

    /** Re-registers future reminders after boot or package replacement. */
    fun rescheduleAll() {
        val now = System.currentTimeMillis()
        val expiredKeys = mutableListOf<String>()
        // Entries that can't be read or whose start time has passed are collected and removed in a
        // single edit after the loop.
        storage.all.forEach { (key, value) ->
            if (!key.startsWith(KEY_PREFIX)) return@forEach
            val json = value as? String
            val data = json?.let(::parseReminder)
            if (data != null && data.eventStartTime > now) {
                scheduleAlarm(data, now)
            } else {
                expiredKeys.add(key)
            }
        }
        removeData(expiredKeys)
    }

    /** Refreshes stored future reminders whose title or cancellation state changed for the given events. */
    fun updateReminders(events: List<EventsDataResponse>) {
        if (events.isEmpty()) return

        val now = System.currentTimeMillis()
        val eventsById = events.associateBy { it.id }
        // Unlike rescheduleAll, this doesn't check the key prefix; values that don't parse into a
        // valid record are skipped.
        storage.all.values.forEach { value ->
            val json = value as? String ?: return@forEach
            val data = parseReminder(json) ?: return@forEach
            if (data.eventStartTime <= now) return@forEach

            val event = eventsById[data.eventId] ?: return@forEach
            val savedDate = data.eventDate?.let { Date(it) } ?: return@forEach
            // Only the title is recomputed, so a cancelled "Night Sky" becomes "Cancelled: Night
            // Sky"; the body and start time stay as stored.
            val refreshed = data.copy(
                title = reminderTitle(
                    event.title.orEmpty(),
                    event.isCancelledOn(savedDate)
                )
            )
            // Data-class equality skips unchanged records, so their alarms aren't reset.
            if (refreshed == data) return@forEach
            saveReminder(refreshed)
            // The rebuilt PendingIntent equals the old one, so this replaces the existing alarm
            // with one that carries the new title.
            scheduleAlarm(refreshed, now)
        }
    }

    private fun scheduleAlarm(data: SavedEventReminderData, now: Long) {
        // Records without an event date get no alarm.
        val eventDate = data.eventDate ?: return
        val leadMillis = REMINDER_LEAD_MILLIS
        // For a 10:00 start with now at 8:00, the alarm is set for 9:00; at 9:30 the remaining 30
        // minutes is under the one-hour lead, so it fires at 9:32 instead.
        var triggerAt = data.eventStartTime - leadMillis
        if (data.eventStartTime - now < leadMillis) {
            // Event starts within the lead time, so the reminder fires shortly instead.
            triggerAt = now + RETRY_DELAY_MILLIS
        }
        val pendingIntent = SavedEventReminderReceiver.createPendingIntent(
            context = appContext,
            savedEventId = data.savedEventId,
            notificationId = data.notificationId,
            eventId = data.eventId,
            eventDateMillis = eventDate,
            title = data.title,
            body = data.body
        )
        // setAndAllowWhileIdle can fire during Doze but isn't exact, so delivery may lag behind
        // the trigger time.
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
    }

    private fun saveReminder(data: SavedEventReminderData) {
        storage.edit().putString(keyFor(data.savedEventId), gson.toJson(data)).apply()
    }

    private fun removeReminder(savedId: String) {
        storage.edit().remove(keyFor(savedId)).apply()
    }

    private fun removeData(keys: List<String>) {
        if (keys.isEmpty()) return
        storage.edit().apply { keys.forEach { remove(it) } }.apply()
    }

    /**
     * Malformed JSON, and records that lack ids, a positive start time or an event date, come back
     * as null, so callers treat them as expired or skip them.
     */
    private fun parseReminder(json: String): SavedEventReminderData? = runCatching {
        gson.fromJson(json, SavedEventReminderData::class.java)?.takeIf {
            it.savedEventId.isNotBlank() &&
                it.eventId.isNotBlank() &&
                it.eventStartTime > 0L &&
                it.eventDate != null
        }
    }.getOrNull()

    /**
     * Fixed US pattern in the device's default time zone, for example "9:05 PM".
     */
    private fun formatTime(date: Date): String =
        SimpleDateFormat("h:mm a", Locale.US).format(date)

    companion object {
        private const val PREFS_NAME = "saved_event_reminders"
        private const val KEY_PREFIX = "reminder_"
        private const val REMINDER_BODY_PREFIX = "Start at "
        private const val CANCELLED_TITLE_PREFIX = "Cancelled"

        private fun keyFor(savedId: String): String = KEY_PREFIX + savedId

        // ("Bird Walk", false) gives "Bird Walk", ("Bird Walk", true) gives "Cancelled: Bird
        // Walk", and a blank cancelled title gives just "Cancelled".
        fun reminderTitle(eventTitle: String, isCancelled: Boolean): String =
            when {
                !isCancelled -> eventTitle
                eventTitle.isBlank() -> CANCELLED_TITLE_PREFIX
                else -> "$CANCELLED_TITLE_PREFIX: $eventTitle"
            }

        private val REMINDER_LEAD_MILLIS: Long = TimeUnit.HOURS.toMillis(1)
        private val RETRY_DELAY_MILLIS: Long = TimeUnit.MINUTES.toMillis(2)
    }
}
