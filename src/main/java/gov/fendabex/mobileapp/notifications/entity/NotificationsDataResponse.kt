/*
 * Serializable per-park notification settings: three on/off flags and optional update times, with
 * the no-argument constructor turning all flags on and leaving the times null.
 */
package gov.fendabex.mobileapp.notifications.entity

import java.io.Serializable

class NotificationsDataResponse(
    var parkCode: String,
    var alertsNotificationsOn: Boolean,
    var newsNotificationsOn: Boolean,
    var eventsNotificationsOn: Boolean,
    var alertsUpdatedTime: String?,
    var newsUpdatedTime: String?,
    var eventsUpdatedTime: String?
) : Serializable {
    constructor() :
            this("", true, true, true, null, null, null)
}
