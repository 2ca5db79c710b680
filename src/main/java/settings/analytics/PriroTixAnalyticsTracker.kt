/*
 * Tracks the Settings/Downloaded Parks screen. Opening, refreshing or deleting a park item each
 * sends an interaction event tagged with that park code. These events need initialize to have
 * created the scope first; before that they are silently dropped.
 */
package settings.analytics

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class PriroTixAnalyticsTracker(
    private val analyticsLogger: AnalyticsTracker
) : PriroTixTracking {
    private var subscription: ScreenInjector? = null

    /**
     * The refresh, open and delete events differ only in their event name, and all three carry the
     * park code as the resource.
     */
    override fun refreshItem(parkCode: String) {
        subscription?.injectFactory(InteractEvent("Item/Refresh", parkCode))
    }

    override fun initialize() {
        subscription = analyticsLogger.createScope(
            ScreenContext("Settings/Downloaded Parks", null, null, ResourceType.from(""), false))
    }

    override fun openItem(parkCode: String) {
        subscription?.injectFactory(InteractEvent("Item", parkCode))
    }

    override fun deleteItem(parkCode: String) {
        subscription?.injectFactory(InteractEvent("Item/Delete", parkCode))
    }

    override fun uninject() {
        subscription?.injectAll()
    }

}
