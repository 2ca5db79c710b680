/*
 * Records a roads-map screen view for a park with no entity attached. trackRoadsMap keeps the
 * scope it creates, and dispose calls injectAll on it.
 */
package park.analytics

import analytics.context.ResourceType
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class RoadsMapAnalytics(
    private val analyticsLogger: AnalyticsTracker,
): RoadsMapTracker {
    /**
     * Only the most recent scope is kept, and dispose is a no-op until trackRoadsMap has run.
     */
    private var disposable: ScreenInjector? = null

    override fun trackRoadsMap(parkCode: String) {
        disposable =
            analyticsLogger.createScope(
                ScreenContext(
                    screenName = "Park/RoadsMap",
                    parkCode = parkCode,
                    entity = null,
                    entityType = ResourceType.fromLabel(""),
                    false
                )
            )
    }

    override fun dispose() {
        disposable?.injectAll()
    }

}
