/*
 * Event details analytics: the event's park code (which may be null), the more-information tap,
 * and shares.
 */
package app.tracking

import analytics.events.ShareEvent

interface EventDetailsTracking : ScreenTracking {
    fun trackEventDetails(parkCode: String?)
    fun trackMoreInformation()
    fun shareEvent(shareEvent: ShareEvent)
}
