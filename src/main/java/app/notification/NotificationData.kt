/*
 * Holds the title, text and id of one notification, with value equality and hashing over all three
 * fields.
 */
package app.notification

class NotificationData(
  var contentTitle: String = "",
  var contentText: String = "",
  var notificationID: Int = 0
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is NotificationData) {
      return false
    }
    if (contentTitle != other.contentTitle) {
      return false
    }
    if (contentText != other.contentText) {
      return false
    }
    return notificationID == other.notificationID
  }

  /**
   * Mixes the three field hashes with multiplier 31; the fields are var, so changing one alters
   * the hash of an instance already stored as a set element or map key.
   */
  public override fun hashCode(): Int =
    (contentTitle.hashCode() * 31 + contentText.hashCode()) * 31 + notificationID.hashCode()

  public override fun toString(): String =
    "NotificationData(contentTitle=$contentTitle, contentText=$contentText, notificationID=$notificationID)"
}
