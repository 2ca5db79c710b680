/*
 * Implements AnalyticsTracker by sending each generic tracker call to one park-specific tracking
 * object; for several of them the call records an event and then flushes that tracker straight
 * away. The log methods at the end forward park home view model events through these same calls,
 * so changing what a generic call records also changes what the matching log event records.
 * trackTiming opens a safety notification session and files the tap under a distance bucket.
 */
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
import app.tracking.ScreenTracking.ParkEntity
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

    /**
     * Record then flush; the alerts, contact, weather, download, directions and operating hours
     * calls below follow the same pair.
     */
    override fun trackScreen(parkCode: String) {
        parkHomeTracking.trackHome(parkCode)
        parkHomeTracking.flush()
    }

    override fun trackClick(parkCode: String) {
        parkAlertsTracking.trackAlerts(parkCode)
        parkAlertsTracking.flush()
    }

    /**
     * parkCode is not passed on; logRemoveFavoriteClicked calls this with an empty code.
     */
    override fun trackSearch(parkCode: String) {
        parkHomeTracking.trackShowSaved()
    }

    /**
     * The share event carries the code twice, as given and uppercased, e.g. "abcd" and "ABCD".
     */
    override fun trackShare(parkCode: String) {
        parkHomeTracking.trackShare(ShareEvent("Park", parkCode, parkCode.uppercase()))
    }

    override fun trackError(parkCode: String) {
        parkHomeTracking.trackShowOfflineData()
    }

    override fun trackLogin(parkCode: String) {
        parkContactTracking.trackContact(parkCode)
        parkContactTracking.flush()
    }

    override fun trackLogout(parkCode: String) {
        parkWeatherTracking.trackWeather(parkCode)
        parkWeatherTracking.flush()
    }

    /**
     * Records offline mode off; logDownloadRemoved reaches this.
     */
    override fun clearSession() {
        parkHomeTracking.trackOfflineOff()
    }

    /**
     * Records offline mode on; logDownloadStarted reaches this.
     */
    override fun resetTracking() {
        parkHomeTracking.trackOfflineOn()
    }

    override fun trackEvent(parkCode: String) {
        parkDownloadTracking.trackDownloadPark(parkCode)
        parkDownloadTracking.flush()
    }

    override fun trackPurchase(parkCode: String) {
        parkHomeTracking.trackAddToFavorites()
    }

    override fun trackDownload(parkCode: String) {
        parkDirectionsAddressTracking.trackDirections(parkCode)
        parkDirectionsAddressTracking.flush()
    }

    override fun trackNavigation(parkCode: String) {
        parkOperatingHoursTracking.trackHours(parkCode)
        parkOperatingHoursTracking.flush()
    }

    /**
     * Passes the park code to onError and then calls onStart, in that order.
     */
    override fun trackVisit(parkCode: String) {
        widgetEngageTracking.onError(parkCode)
        widgetEngageTracking.onStart()
    }

    /**
     * The session starts before any bucket is recorded. Example: 499.9 gives the within-500 m
     * call, 500 or 1999 the within-2 km call, 2000 or more the beyond-2 km call; null, negative,
     * NaN (which fails both comparisons) and positive infinity (above Float.MAX_VALUE) give the
     * unknown call.
     */
    override fun trackTiming(parkCode: String, locationName: String, notificationId: String, distance: Float?) {
        safetyNotificationTracking.startSession(parkCode, ParkEntity.Default(locationName, notificationId))
        if (distance != null && distance >= 0 && distance <= Float.MAX_VALUE)
            when {
                distance < 500f -> safetyNotificationTracking.onTapWithin500m()
                distance < 2000f -> safetyNotificationTracking.onTapWithin2Km()
                else -> safetyNotificationTracking.onTapBeyond2Km()
            } else
            safetyNotificationTracking.onTapDistanceUnknown()
    }

    override fun trackWarning(parkCode: String) {
        parkHomeTracking.trackShowSavedToast()
    }

    // The park home view model's events, each sent through the tracker call above that records it.
    override fun logOfflineDataUsed() = trackError("")

    /**
     * Expanding the about section, fees or passes records nothing.
     */
    override fun logAboutParkExpanded(parkCode: String) {}

    override fun logFavoriteSnackbarShown(parkCode: String) = trackWarning(parkCode)

    override fun logDownloadRemoved(parkCode: String) = clearSession()

    override fun logDownloadStarted(parkCode: String) = resetTracking()

    override fun logRemoveFavoriteClicked() = trackSearch("")

    override fun logFavoriteAdded(parkCode: String) = trackPurchase(parkCode)

    override fun logFeesExpanded(parkCode: String) {}

    override fun logPassesExpanded(parkCode: String) {}

    private companion object
}
