/*
 * Sends saved-list analytics events into a tracking scope that onResult builds from the park code,
 * with every other ScreenContext field fixed. access, onStart and onStop each send one constant
 * event name into that scope. Before the first onResult they send nothing, because activeSession
 * is still null, and each later onResult replaces the scope.
 */
package app.analytics5

import analytics.context.ResourceType
import analytics.events.AnalyticsEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker
import app.tracking.ScreenTracking.ParkEntity

class SavedListAnalytics(
    private val analyticsLogger: AnalyticsTracker
) : ResultCallback {

    private var activeSession: ScreenInjector? = null

    override fun onResult(parkCode: String?, entity: ParkEntity?) {
        activeSession = analyticsLogger.createScope(
            ScreenContext(
                null,
                parkCode,
                null,
                ResourceType.fromLabel(""),
                false,
            ),
        )
    }

    override fun access() {
        activeSession?.injectInitializer(
            AnalyticsEvent("Saved - Access")
        )
    }

    override fun onStart() {
        activeSession?.injectInitializer(
            AnalyticsEvent("Saved - New List")
        )
    }

    override fun onStop() {
        activeSession?.injectInitializer(
            AnalyticsEvent("Saved - Added")
        )
    }
}
