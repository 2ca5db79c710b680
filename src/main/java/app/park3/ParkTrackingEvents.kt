package app.park3

import analytics.events.ShareEvent
import app.factory5.StateCallback
import app.park.analytics.ParkAlertsTracking
import app.park.analytics.ParkContactTracking
import app.park.analytics.ParkDirectionsAddressTracking
import app.park.analytics.ParkDownloadTracking
import app.park.analytics.ParkHomeTracking
import app.park.analytics.ParkOperatingHoursTracking
import app.park.analytics.ParkWeatherTracking
import app.tracking.ParkEntity
import app.park.screen.AnalyticsTracker
import app.safety.SafetyNotificationListener

class ParkTrackingEvents(
    private val parkWeatherTracking: ParkWeatherTracking,
    private val parkOperatingHoursTracking: ParkOperatingHoursTracking,
    private val parkContactTracking: ParkContactTracking,
    private val parkDirectionsAddressTracking: ParkDirectionsAddressTracking,
    private val parkDownloadTracking: ParkDownloadTracking,
    private val parkHomeTracking: ParkHomeTracking,
    private val widgetEngageTracking: StateCallback,
    private val parkAlertsTracking: ParkAlertsTracking,
    private val safetyNotificationTracking: SafetyNotificationListener,
) : AnalyticsTracker {

    override fun trackScreen(parkCode: String) {
        parkHomeTracking.trackScreen(parkCode)
        // Each of these paired calls closes its tracker's session right after logging, so every
        // event is sent in a session of its own.
        parkHomeTracking.endSession()
    }

    override fun trackClick(parkCode: String) {
        parkAlertsTracking.trackClick(parkCode)
        parkAlertsTracking.endSession()
    }

    override fun trackSearch(parkCode: String) {
        parkHomeTracking.search()
    }

    override fun trackShare(parkCode: String) {
        // The code is passed as given and in upper case, e.g. "yell" and "YELL".
        parkHomeTracking.share(ShareEvent("Park", parkCode, parkCode.uppercase()))
    }

    override fun trackError(parkCode: String) {
        parkHomeTracking.reportError()
    }

    override fun trackLogin(parkCode: String) {
        parkContactTracking.trackLogin(parkCode)
        parkContactTracking.endSession()
    }

    override fun trackLogout(parkCode: String) {
        parkWeatherTracking.trackLogout(parkCode)
        parkWeatherTracking.endSession()
    }

    override fun clearSession() {
        parkHomeTracking.clearSession()
    }

    override fun resetTracking() {
        parkHomeTracking.reset()
    }

    override fun trackEvent(parkCode: String) {
        parkDownloadTracking.trackEvent(parkCode)
        parkDownloadTracking.endSession()
    }

    override fun trackPurchase(parkCode: String) {
        parkHomeTracking.purchase()
    }

    override fun trackDownload(parkCode: String) {
        parkDirectionsAddressTracking.trackDownload(parkCode)
        parkDirectionsAddressTracking.endSession()
    }

    override fun trackNavigation(parkCode: String) {
        parkOperatingHoursTracking.trackNavigation(parkCode)
        parkOperatingHoursTracking.endSession()
    }

    override fun trackVisit(parkCode: String) {
        widgetEngageTracking.onError(parkCode)
        widgetEngageTracking.onStart()
    }

    override fun trackTiming(parkCode: String, locationName: String, notificationId: String, distance: Float?) {
        // The notification is always recorded first, whatever the distance turns out to be.
        safetyNotificationTracking.onNotification(parkCode, ParkEntity.Notification.DefaultEntity(locationName, notificationId))
        // Null, negative, NaN and positive infinity all fail this test and go to the unknown
        // range, because NaN fails every comparison and infinity exceeds Float.MAX_VALUE.
        if (distance != null && distance >= 0 && distance <= Float.MAX_VALUE)
            when {
                // Bands are half-open: 499.9 is close, 500 is mid, 1999.9 is mid and 2000 is far.
                distance < 500f -> safetyNotificationTracking.onCloseRange()
                distance < 2000f -> safetyNotificationTracking.onMidRange()
                else -> safetyNotificationTracking.onFarRange()
            } else
            safetyNotificationTracking.onUnknownRange()
    }

    override fun trackWarning(parkCode: String) {
        parkHomeTracking.warning()
    }

    private companion object
}
