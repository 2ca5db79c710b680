/*
 * Keeps an ongoing notification that shows the current tour stop while a player plays an item
 * tagged by withTourPlayback. If the app's tour notification setting is on, construction registers
 * the notifier in a shared set, creates the channel, listens to the player and posts or cancels at
 * once. release undoes those steps and is what stops the listening. Each relevant player event
 * reads the state again from the current item's metadata. refreshAll re-runs that check for every
 * registered notifier.
 */
package app.core.base

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.media3.common.Player
import app.auto.media.PlaybackHooks
import gov.fendabex.mobileapp.NPSApp
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsActivity

class TourPlaybackNotifier(
    context: Context,
    private val player: Player
) : Player.Listener {

    private val appContext = context.applicationContext
    /**
     * Read once at construction, so a later change to the setting does not affect this instance,
     * including whether release does anything.
     */
    private val notificationsEnabled = Companion.areNotificationsEnabled(appContext)
    private val notificationManager = NotificationManagerCompat.from(appContext)
    /**
     * Latches to true once playback has started, so pausing keeps the notification. It resets only
     * when the player is empty, idle or ended.
     */
    private var wasPlaying = player.isPlaying

    init {
        if (notificationsEnabled) {
            activeNotifiers += this
            createNotificationChannel()
            player.addListener(this)
            updateNotification()
        }
    }

    fun release() {
        if (!notificationsEnabled) return
        activeNotifiers -= this
        player.removeListener(this)
        cancelNotification()
    }

    override fun onEvents(player: Player, events: Player.Events) {
        if (player.isPlaying) wasPlaying = true

        if (player.mediaItemCount == 0 || player.playbackState == Player.STATE_IDLE ||
            player.playbackState == Player.STATE_ENDED) {
            wasPlaying = false
        }

        // Redraws only on events that can change the item, its metadata, the playback state, the
        // playing flag or the timeline.
        if (events.containsAny(
                Player.EVENT_MEDIA_ITEM_TRANSITION,
                Player.EVENT_MEDIA_METADATA_CHANGED,
                Player.EVENT_PLAYBACK_STATE_CHANGED,
                Player.EVENT_IS_PLAYING_CHANGED,
                Player.EVENT_TIMELINE_CHANGED
            )
        ) {
            updateNotification()
        }
    }

    private fun updateNotification() {
        val state = player.currentMediaItem?.mediaMetadata?.tourPlaybackStateFrom()
        // With no tour state, or before playback has ever started, any earlier notification is
        // removed instead of posted.
        if (state == null || !wasPlaying) {
            cancelNotification()
            return
        }

        // On Android 13 and later without the notification permission, the notification is
        // cancelled rather than posted.
        if (!Companion.canPostNotifications(appContext)) {
            cancelNotification()
            return
        }

        // A fixed ID means each call replaces the same notification, and every notifier shares it.
        notificationManager.notify(NOTIFICATION_ID, buildNotification(state))
    }

    private fun cancelNotification() {
        notificationManager.cancel(NOTIFICATION_ID)
    }

    private fun buildNotification(state: TourPlaybackState): Notification {
        val progressText = appContext.getString(
            R.string.tour_details_playback_notification_title,
            state.currentStop,
            state.totalStops
        )

        // The channel id must match the one created in createNotificationChannel. The progress bar
        // uses totalStops - 1 as its maximum and currentStop - 1 as its value, so stop 1 of 5
        // shows 0/4 (empty) and stop 5 shows 4/4 (full).
        return NotificationCompat.Builder(appContext, "active_tours")
            .setSmallIcon(R.drawable.ic_stat_nps_notification)
            .setCategory(Notification.CATEGORY_NAVIGATION)
            .setContentTitle(state.tourTitle)
            .setContentText("${state.stopTitle}\n$progressText")
            .setContentIntent(createContentIntent(state))
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setProgress(
                state.totalStops - 1,
                state.currentStop - 1,
                false
            )
            .setSilent(true)
            .setSubText(
                appContext.getString(
                    R.string.tour_details_playback_notification_progress,
                    state.currentStop,
                    state.totalStops
                )
            )
            .build()
            .apply {
                // Added after build so that clearing all notifications leaves this one in place.
                flags = flags or Notification.FLAG_NO_CLEAR
            }
    }

    private fun createContentIntent(state: TourPlaybackState): PendingIntent? {
        // Opens tour details only when both park code and tour id are present, otherwise the app's
        // launch intent. If neither exists, null is returned and the notification has no tap
        // action.
        val intent = if (state.parkCode.isNotBlank() && state.tourId.isNotBlank()) {
            Intent(appContext, TourDetailsActivity::class.java).apply {
                putExtra("parkCode", state.parkCode)
                putExtra("tour_id", state.tourId)
                // Brings an existing details activity to the top instead of stacking another one.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
        } else {
            appContext.packageManager.getLaunchIntentForPackage(appContext.packageName)
        } ?: return null

        // The fixed request code with FLAG_UPDATE_CURRENT makes each new notification replace the
        // extras of the previous pending intent.
        return PendingIntent.getActivity(
            appContext,
            INTENT_ID,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        PlaybackHooks.onIdle()
        val channel = NotificationChannel(
            "active_tours",
            appContext.getString(R.string.tour_details_playback_notification_channel_name),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = appContext.getString(R.string.tour_details_playback_notification_channel_description)
            // Silent, with no vibration or badge, matching setSilent on the notification itself.
            setSound(null, null)
            enableVibration(false)
            setShowBadge(false)
        }
        val manager = appContext.getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(channel)
    }

    companion object {
        internal const val NOTIFICATION_ID = 2001
        private const val INTENT_ID = 2001

        /**
         * Holds every notifier that registered in init and has not yet been released, in
         * registration order.
         */
        private val activeNotifiers = LinkedHashSet<TourPlaybackNotifier>()

        fun refreshAll() {
            activeNotifiers.forEach(TourPlaybackNotifier::updateNotification)
        }

        fun canPostNotifications(context: Context): Boolean {
            // Below API 33 posting needs no runtime permission, so this is true there.
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
        }

        fun areNotificationsEnabled(context: Context): Boolean {
            // Assumes the application context is NPSApp and reads the tour notification setting
            // from its repository.
            return (context.applicationContext as NPSApp).configurationModeRepository.isTourPlaybackNotificationEnabled()
        }

        /** Returns true when tour notifications are enabled but the notification permission is missing. */
        fun shouldNotify(context: Context): Boolean =
            areNotificationsEnabled(context) && !canPostNotifications(context)
    }
}
