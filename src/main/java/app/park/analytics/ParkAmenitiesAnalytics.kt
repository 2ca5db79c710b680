/*
 * Tracks a park's amenities screen: trackAmenities opens the scope, trackCategory adds an Item
 * interaction that carries the chosen category, and flush passes everything on through injectAll.
 */
package app.park.analytics

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class ParkAmenitiesAnalytics(
    private val analyticsLogger: AnalyticsTracker
) : DeepLinkHandler {

    private var tracker: ScreenInjector? = null

    @Override
    override fun trackAmenities(parkCode: String) {
        tracker = analyticsLogger.createScope(ScreenContext("Park/Amenities", parkCode, null, ResourceType.fromLabel(""), false))
    }

    @Override
    override fun trackCategory(category: String) {
        // This event is dropped silently if trackAmenities has not yet set a scope.
        tracker?.injectFactory(InteractEvent("Item",category))
    }

    @Override
    override fun flush(){
        tracker?.injectAll()
    }
}
