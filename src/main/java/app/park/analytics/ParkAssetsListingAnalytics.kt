package app.park.analytics

import analytics.context.ResourceType
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics.events.ShareEvent
import analytics2.AnalyticsTracker
import app.park.tracking.MessageListener
import app.tracking.ScreenTracking

/**
 * Analytics of the assets listing (AssetsListingActivity picks one by its screen name): onMessage
 * opens a scope for the park and the listed entity, endSession logs it, onEvent logs a share.
 * Written from the activity's and its fragment's calls, in the shape of ParkCollectionAnalytics.
 */
open class ParkAssetsListingAnalytics(
    private val analyticsLogger: AnalyticsTracker,
    private val screenName: String,
) : MessageListener {

    private var tracker: ScreenInjector? = null

    override fun onMessage(message: String, parkEntity: ScreenTracking.ParkEntity) {
        tracker = analyticsLogger.createScope(
            ScreenContext(screenName, message, parkEntity, ResourceType.fromLabel("Collection"), false)
        )
    }

    override fun onEvent(shareEvent: ShareEvent) {
        tracker?.injectListFactory(shareEvent)
    }

    override fun endSession() {
        tracker?.injectAll()
    }

    /** The park's collection of places (the default listing). */
    class Collection(analyticsLogger: AnalyticsTracker) :
        ParkAssetsListingAnalytics(analyticsLogger, "Park/Collection"), MessageListener.PrimaryListener

    /** The park's amenities listing ("Amenities"). */
    class Amenities(analyticsLogger: AnalyticsTracker) :
        ParkAssetsListingAnalytics(analyticsLogger, "Park/Amenities"), MessageListener.SecondaryListener

    /** The park's things to do ("Things to Do"). */
    class Activities(analyticsLogger: AnalyticsTracker) :
        ParkAssetsListingAnalytics(analyticsLogger, "Park/Things to Do"), MessageListener.TertiaryListener
}
