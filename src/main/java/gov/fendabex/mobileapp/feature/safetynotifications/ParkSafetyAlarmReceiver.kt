/*
 * Receives the alarm broadcast set for an entry and passes its id to the app's
 * parkSafetyNotificationManager. Its companion builds the PendingIntent used both to set and to
 * cancel that alarm.
 */
package gov.fendabex.mobileapp.feature.safetynotifications

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import gov.fendabex.mobileapp.NPSApp

class ParkSafetyAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with any other action, or without an id extra, are ignored.
        if (intent.action != "gov.fendabex.mobileapp.action.SHOW_PARK_SAFETY_NOTIFICATION") return
        val entryId = intent.getStringExtra("safety-notification-id") ?: return
        (context.applicationContext as? NPSApp)
            ?.parkSafetyNotificationManager
            ?.showNotification(entryId)
    }

    companion object {
        fun createPendingIntent(context: Context, entryId: String): PendingIntent {
            val intent = Intent(context, ParkSafetyAlarmReceiver::class.java).apply {
                action = "gov.fendabex.mobileapp.action.SHOW_PARK_SAFETY_NOTIFICATION"
                // Putting the id into the data URI keeps intents for different ids distinct, even
                // when two ids share a hashCode request code.
                data = Uri.Builder()
                    .scheme("nps")
                    .authority("park-safety-notification")
                    .appendPath(entryId)
                    .build()
                putExtra("safety-notification-id", entryId)
            }
            // FLAG_UPDATE_CURRENT refreshes the extras of an existing matching intent, and
            // FLAG_IMMUTABLE stops other apps from changing it.
            return PendingIntent.getBroadcast(
                context,
                entryId.hashCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }
}
