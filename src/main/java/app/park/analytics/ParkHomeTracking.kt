package app.park.analytics

import analytics.events.ShareEvent

/** Tracking of the park home screen; [ParkHomeAnalytics] sends it. */
interface ParkHomeTracking {
    fun trackHome(parkCode: String)

    fun trackAddToFavorites()

    fun trackOfflineOn()

    fun trackOfflineOff()

    fun trackShowOfflineData()

    fun trackShowSaved()

    fun trackShowSavedToast()

    fun trackShare(shareEvent: ShareEvent)

    fun flush()
}
