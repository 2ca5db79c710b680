/*
 * Tracks a park's home screen: trackHome opens the scope, the other track calls add interaction
 * events to it, and flush passes them on through injectAll. Offline on, offline off, show saved
 * and show saved toast are each logged as separate named interactions, while shares go through
 * injectListFactory with the caller's ShareEvent.
 */
package app.park.analytics

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics.events.ShareEvent
import analytics2.AnalyticsTracker

class ParkHomeAnalytics(
    private val analyticsLogger: AnalyticsTracker
) : ParkHomeTracking {

        /**
         * Every method here shares this scope. Until trackHome sets it, each interaction call and
         * each flush does nothing.
         */
        private var tracker: ScreenInjector? = null

        @Override
        override fun trackHome(parkCode: String) {
            tracker = analyticsLogger.createScope(
                ScreenContext("Park/Home", parkCode, null, ResourceType.fromLabel(""), false)
            )
        }

        @Override
        override fun trackAddToFavorites() {
            tracker?.injectFactory(InteractEvent("Add to Favorites", null))
        }

        @Override
        override fun trackOfflineOn() {
            tracker?.injectFactory(InteractEvent("Offline/On", null))
        }

        @Override
        override fun trackOfflineOff() {
            tracker?.injectFactory(InteractEvent("Offline/Off", null))
        }

        @Override
        override fun trackShowOfflineData() {
            tracker?.injectFactory(InteractEvent("Show Offline Data", null))
        }

        @Override
        override fun trackShowSaved() {
            tracker?.injectFactory(InteractEvent("Show Saved", null))
        }

        @Override
        override fun trackShowSavedToast() {
            tracker?.injectFactory(InteractEvent("Show Saved/Toast", null))
        }

        @Override
        override fun trackShare(shareEvent: ShareEvent) {
            // The ShareEvent is passed as given, not wrapped in an InteractEvent like the other
            // calls.
            tracker?.injectListFactory(shareEvent)
        }

        @Override
        override fun flush() {
            tracker?.injectAll()
        }
}
