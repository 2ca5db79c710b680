/*
 * Turns a fired reminder alarm into a high-priority notification that opens the home screen on the
 * saved event. The scheduler builds the alarm's broadcast through createPendingIntent, which packs
 * the title, body, event id, date and notification id into extras. onReceive unpacks them, drops
 * the stored reminder record, makes sure the channel exists and posts the notification. The
 * notification id is also the request code of both the alarm broadcast and the content
 * PendingIntent, so each reminder gets its own pair of PendingIntents. The extra keys in the
 * companion object are the contract between the two sides and must stay in step.
 */
package gov.fendabex.mobileapp.feature.events

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.feature.home.GlobalHomeActivity

class SavedEventReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ACTION_SHOW_REMINDER) return
        // The alarm has fired, so the stored record is removed first, even if the title or body
        // turns out to be missing below; otherwise rescheduleAll would re-arm a reminder that was
        // already delivered if the event is still in the future.
        intent.getStringExtra(EXTRA_SAVED_EVENT_ID)?.let { savedEventId ->
            SavedEventReminderScheduler(context).cancelReminderById(savedEventId)
        }
        val notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0)
        val title = intent.getStringExtra(EXTRA_TITLE) ?: return
        val body = intent.getStringExtra(EXTRA_BODY) ?: return
        val eventId = intent.getStringExtra(EXTRA_EVENT_ID)
        // getLongExtra can't return null, so Long.MIN_VALUE marks an absent date and is turned
        // into null here, which means no EventDateMillis extra is added.
        val eventDate = intent.getLongExtra(EXTRA_EVENT_DATE, Long.MIN_VALUE).takeIf {
            it != Long.MIN_VALUE
        }
        val notificationManager = NotificationManagerCompat.from(context)
        // With notifications turned off nothing is posted, but the stored record has already been
        // deleted.
        if (!notificationManager.areNotificationsEnabled()) return
        ensureChannel(context)
        val notification = NotificationCompat.Builder(context, REMINDER_CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(body)
            .setSubText(body)
            .setSmallIcon(R.drawable.ic_stat_notify)
            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setCategory(NotificationCompat.CATEGORY_EVENT)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            .setAutoCancel(true)
            .setContentIntent(buildPendingIntent(context, notificationId, eventId, eventDate))
            .build()
        // notify can throw, for example a SecurityException when the notification permission is
        // missing; the failure is swallowed so the broadcast doesn't crash.
        runCatching {
            notificationManager.notify(notificationId, notification)
        }
    }

    private fun buildPendingIntent(
        context: Context,
        notificationId: Int,
        eventId: String?,
        eventDateMillis: Long?
    ): PendingIntent? {
        val intent = Intent(context, GlobalHomeActivity::class.java).apply {
            putExtra("SkipRecentPark", true)
            eventId?.let { putExtra("EventId", it) }
            eventDateMillis?.let { putExtra("EventDateMillis", it) }
        }
        // The notification id is the request code, so each notification keeps its own content
        // intent, and FLAG_UPDATE_CURRENT replaces the extras when the same id is reused.
        return TaskStackBuilder.create(context)
            .addNextIntent(intent)
            .getPendingIntent(notificationId, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun ensureChannel(context: Context) {
        // Channels exist only from Android 8.0; creating a channel that already exists again is
        // harmless and keeps any importance the user changed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(
            REMINDER_CHANNEL_ID,
            "Event reminders",
            NotificationManager.IMPORTANCE_HIGH
        )
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    companion object {
        const val ACTION_SHOW_REMINDER = "gov.fendabex.mobileapp.action.SHOW_SAVED_EVENT_REMINDER"
        const val EXTRA_SAVED_EVENT_ID = "saved_event_id"
        const val EXTRA_TITLE = "notification_title"
        const val EXTRA_BODY = "notification_body"
        const val EXTRA_EVENT_ID = "event_id"
        const val EXTRA_EVENT_DATE = "event_date"
        const val EXTRA_NOTIFICATION_ID = "notification_id"

        fun createPendingIntent(
            context: Context,
            savedEventId: String,
            notificationId: Int,
            eventId: String? = null,
            eventDateMillis: Long? = null,
            title: String? = null,
            body: String? = null
        ): PendingIntent {
            val intent = Intent(context, SavedEventReminderReceiver::class.java).apply {
                action = ACTION_SHOW_REMINDER
                // The URI makes the intent differ per saved event, because Intent equality ignores
                // extras; without it, matching broadcasts would be told apart only by request
                // code.
                data = Uri.Builder()
                    .scheme("nps")
                    .authority("saved-event-reminder")
                    .appendPath(savedEventId)
                    .build()
                putExtra(EXTRA_SAVED_EVENT_ID, savedEventId)
                title?.let { putExtra(EXTRA_TITLE, it) }
                body?.let { putExtra(EXTRA_BODY, it) }
                eventId?.let { putExtra(EXTRA_EVENT_ID, it) }
                eventDateMillis?.let { putExtra(EXTRA_EVENT_DATE, it) }
                putExtra(EXTRA_NOTIFICATION_ID, notificationId)
            }
            // FLAG_UPDATE_CURRENT overwrites the extras of a matching existing PendingIntent, so
            // rescheduling with a new title takes effect; FLAG_IMMUTABLE is required when
            // targeting Android 12 and later.
            return PendingIntent.getBroadcast(
                context,
                notificationId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        private const val REMINDER_CHANNEL_ID = "saved_event_reminders"
    }
}
