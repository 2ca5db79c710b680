package app.tracking

import analytics.context.ResourceType
import analytics.events.AnalyticsEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker
import app.navigation9.NavigationCallbacks

/**
 * The AR experience's engagement tracker (ArFeatureEngageObserver reports to it): onSelect opens the
 * scope of the AR site; every other call forwards one event, named after the call, to that scope
 * (no-op before onSelect).
 */
class ArEngageTracker(
    private val analyticsLogger: AnalyticsTracker
) : NavigationCallbacks {
    private var session: ScreenInjector? = null

    override fun onSelect(activityCode: String, parkEntity: ScreenTracking.ParkEntity, isFederalPark: Boolean) {
        session = analyticsLogger.createScope(
            ScreenContext(
                null,
                entityType = ResourceType.fromLabel("AR Experience"),
                parkCode = activityCode,
                entity = parkEntity,
                car = isFederalPark,
            )
        )
    }

    override fun onRefresh() = track("onRefresh")

    override fun onClose() = track("onClose")

    override fun onBack() = track("onBack")

    override fun onRetry() = track("onRetry")

    override fun onDismiss() = track("onDismiss")

    private fun track(name: String) {
        session?.injectInitializer(AnalyticsEvent(name = name))
    }
}
