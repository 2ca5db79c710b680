/*
 * Builds notifications and the intents they open. buildNotification registers a high-importance
 * channel on API 26 and later, named after the park name and alert message, and makes a compat
 * builder on it. It wraps the given intent in an immutable PendingIntent whose request code is the
 * notification id, then sets title, text, icons, vibration, colour and priority. It returns the
 * builder without posting it. createPriroTixIntent returns an intent for PriroTixActivity only
 * when notificationType is 3, and null for every other type.
 */
package app.notification

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build

import app.ui2.ContentFormatter

import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.alert.AlertsResponse
import gov.fendabex.mobileapp.settings.presentation.ui.screen.downloded.PriroTixActivity

object NotificationHelper {
  // Notification channels exist only from API 26; older versions get no channel id.
  private fun createNotificationChannel(context: Context, notificationType: String?, alertmessage: String?): String? {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // With type "P" and message "A" the id is "P_A"; with a null type the app name is used. Each
      // distinct pair therefore adds its own channel, while a repeated id reuses the existing one.
      val channelId: String =
        if (notificationType == null) context.getString(R.string.app_name) else notificationType + "_" + alertmessage
      val name: String = alertmessage ?: context.getString(R.string.app_name)
      val description: String = context.getString(
        R.string.notification_channel_description,
        ContentFormatter.toPlainTextOrEmpty(alertmessage ?: context.getString(R.string.app_name))
      )
      val channel = NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH)
      channel.setDescription(description)
      channel.enableVibration(true)
      channel.setLockscreenVisibility(1)
      val notificationManager: NotificationManager = context.getSystemService("notification") as NotificationManager
      notificationManager.createNotificationChannel(channel)
      return channelId
    }
    return null
  }

  private fun createIntent(
    context: Context,
    notificationType: Int,
    activityClass: Class<*>,
    parkCode: String?,
    parkName: String?,
    isPArkOptedForOfflineSave: Boolean?,
    isFromHomeClicked: Boolean?,
    alertsResponse: AlertsResponse?
  ): Intent {
    val intent: Intent
    // Only types other than 3 carry extras; type 3 gets a bare intent with a timestamp action.
    if (notificationType != 3) {
      intent = Intent(context, activityClass)
      // A timestamp action makes each intent distinct when PendingIntents are matched, since the
      // action takes part in that comparison.
      intent.setAction(System.currentTimeMillis().toString())
      intent.putExtra("fromGlobalHome", isFromHomeClicked)
      if (parkCode != null) {
        // A non-null parkCode overrides the fromGlobalHome extra written just above, always
        // setting it to false.
        intent.putExtra("fromGlobalHome", false)
        intent.putExtra("parkCode", parkCode)
      }
      if (parkName != null) {
        intent.putExtra("parkName", parkName)
      }
      if (isPArkOptedForOfflineSave != null) {
        intent.putExtra("isPArkOptedForOfflineSave", isPArkOptedForOfflineSave)
      }
      if (alertsResponse != null) {
        intent.putExtra("alerts", alertsResponse)
      }
    } else {
      intent = Intent(context, activityClass)
      intent.setAction(System.currentTimeMillis().toString())
    }
    val taskStackBuilder: TaskStackBuilder = TaskStackBuilder.create(context)
    if (notificationType == 3) {
      taskStackBuilder.addParentStack(PriroTixActivity::class.java)
    }
    taskStackBuilder.addNextIntent(intent)
    return intent
  }

  public fun buildNotification(
    appContext: Context,
    notificationData: NotificationData,
    parkName: String?,
    alertMessage: String?,
    intent: Intent?
  ): NotificationCompat.Builder {
    // parkName is passed as the channel type, so it decides the id prefix.
    val channelId: String? = createNotificationChannel(appContext, parkName, alertMessage)
    val builder: NotificationCompat.Builder = if (channelId != null) {
      NotificationCompat.Builder(appContext, channelId)
    } else {
      // Before API 26 the builder is made without a channel id.
      NotificationCompat.Builder(appContext)
    }
    val pendingIntent: PendingIntent =
      PendingIntent.getActivity(appContext, notificationData.notificationID, intent, PendingIntent.FLAG_IMMUTABLE)
    // NotificationStyle is applied first, so any field it sets that the chain below also sets is
    // overwritten by the chain.
    NotificationStyle.applyTo(builder)
    // The vibration pattern alternates wait and vibrate durations in milliseconds, starting with a
    // wait. PRIORITY_HIGH matters below API 26; from API 26 the channel's importance governs.
    // VISIBILITY_PRIVATE hides the content on a secure lock screen.
    builder.setGroupSummary(true)
      .setGroup("notification_download_complete_group")
      .setContentTitle(notificationData.contentTitle)
      .setContentText(notificationData.contentText)
      .setSmallIcon(R.drawable.ic_stat_notification)
      .setTicker(notificationData.contentText)
      .setAutoCancel(true)
      .setVibrate(longArrayOf(100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L))
      .setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(), R.mipmap.ic_launcher))
      .setContentIntent(pendingIntent)
      .setDefaults(NotificationCompat.DEFAULT_SOUND)
      .setColor(ContextCompat.getColor(appContext, R.color.redPrimary))
      .setCategory("event")
      .setPriority(NotificationCompat.PRIORITY_HIGH)
      .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
    return builder
  }

  public fun createPriroTixIntent(
    appContext: Context,
    notificationType: Int,
    parkCode: String?,
    parkName: String?,
    isPArkOptedForOfflineSave: Boolean?,
    isFromHomeClicked: Boolean?,
    alertsResponse: AlertsResponse?
  ): Intent? {
    // Any notificationType other than 3 returns null without building an intent.
    if (notificationType == 3) {
      return createIntent(appContext, notificationType, PriroTixActivity::class.java, parkCode, parkName, isPArkOptedForOfflineSave, isFromHomeClicked, alertsResponse)
    }
    return null
  }
}
