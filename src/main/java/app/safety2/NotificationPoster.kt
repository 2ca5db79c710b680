/*
 * Posts park safety alerts as system notifications. canPost checks the app-wide notification
 * switch, creates the channel on Android O and later, and rejects a channel the user has set to no
 * importance. post calls canPost first, then builds a pending intent that opens a two-screen back
 * stack, and then builds the notification. The hash of the entry id serves as both the
 * pending-intent request code and the notification id, so posting the same entry again replaces
 * its earlier notification and refreshes its extras.
 */
package app.safety2

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.feature.home.GlobalHomeActivity
import gov.fendabex.mobileapp.feature.newparkhome.NewParkHomeActivity

object NotificationPoster {

    /**
     * Creating a channel whose id already exists keeps the user's settings for it, so calling this
     * before every check only creates the channel once. Below O, channels do not exist and the
     * call is skipped.
     */
    private fun ensureChannel(context: Context, manager: NotificationManager) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        manager.createNotificationChannel(
            NotificationChannel(
                "park_safety_messages",
                context.getString(R.string.park_safety_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description     = context.getString(R.string.park_safety_channel_description)
                // Private visibility shows only a redacted form on a secure lock screen, which
                // matches the visibility that post sets on each notification.
                lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            }
        )
    }

    // Opens the global home screen with the park's home screen on top, carrying the alert's details.
    private fun buildIntent(context: Context, entry: ParkSafetyNotificationEntry): PendingIntent? {
        // This sits at the bottom of the task stack, so pressing Back from the park screen returns
        // here instead of leaving the app.
        val homeIntent = Intent(context, GlobalHomeActivity::class.java)
            .putExtra("SkipRecentPark", true)

        val parkIntent = Intent(context, NewParkHomeActivity::class.java).apply {
            putExtra("ph-parkCode",         entry.parkCode)
            putExtra("safety-notification-id",            entry.entryId)
            putExtra("safety-notification-location-name", entry.locationName)
            putExtra("safety-notification-title",         entry.title)
            putExtra("safety-notification-body",          entry.body)
            putExtra("safety-notification-latitude",      entry.latitude)
            putExtra("safety-notification-longitude",     entry.longitude)
        }

        // getActivities starts the array as one stack with the last intent on top.
        // FLAG_UPDATE_CURRENT swaps in the new extras when a pending intent with the same request
        // code already exists, and FLAG_IMMUTABLE is required from Android 12 on.
        return PendingIntent.getActivities(
            context,
            entry.entryId.hashCode(),
            arrayOf(homeIntent, parkIntent),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun canPost(context: Context): Boolean {
        val app = context.applicationContext
        if (!NotificationManagerCompat.from(app).areNotificationsEnabled()) return false

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        ensureChannel(app, manager)

        // On O and later, a missing channel gives null, and null compares unequal to
        // IMPORTANCE_NONE, so it counts as postable. Only a channel the user has silenced returns
        // false.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
               manager.getNotificationChannel("park_safety_messages")
                   ?.importance != NotificationManager.IMPORTANCE_NONE
    }

    fun post(context: Context, entry: ParkSafetyNotificationEntry): Boolean {
        val app = context.applicationContext
        // canPost also makes sure the channel exists before the builder below names it.
        if (!canPost(app)) return false

        val pending = buildIntent(app, entry) ?: return false
        val notification = NotificationCompat.Builder(app, "park_safety_messages")
                .setContentTitle(entry.title)
                .setContentText(entry.body)
                .setStyle(NotificationCompat.BigTextStyle().bigText(entry.body))
                .setSmallIcon(R.drawable.ph_icon_alerts)
                .setColor(ContextCompat.getColor(app, R.color.text_color_dark_red))
                .setCategory(Notification.CATEGORY_RECOMMENDATION)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setVisibility(Notification.VISIBILITY_PRIVATE)
                .setAutoCancel(true)
                .setContentIntent(pending)
                .build()

        // Any exception thrown while posting is caught and reported as false instead of reaching
        // the caller.
        return runCatching {
            NotificationManagerCompat.from(app).notify(entry.entryId.hashCode(), notification)
        }.isSuccess
    }
}
