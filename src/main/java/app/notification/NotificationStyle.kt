package app.notification

import androidx.core.app.NotificationCompat

/** The style of the app's event notifications: the content text expands in full. */
object NotificationStyle {
  fun applyTo(builder: NotificationCompat.Builder) {
    builder.setStyle(NotificationCompat.BigTextStyle())
  }
}
