package app.filters

import analytics.context.ResourceType
import analytics.events.AnalyticsEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class TrailFilterAnalytics(
    private val analyticsLogger: AnalyticsTracker
) : TrailFilterListener {

    /**
     * Null until startSession runs, so events fired before then are silently dropped by the safe
     * calls.
     */
    private var session: ScreenInjector? = null

    override fun onFiltersOpened() {
        session?.injectInitializer(
            type = AnalyticsEvent(name = "Trail Filters - Opened")
        )
    }

    /**
     * Each call replaces the scope, so later events carry only the latest park code.
     */
    override fun startSession(parkCode: String) {
        session = analyticsLogger.createScope(
            screenContext = ScreenContext(
                screenProp = null,
                parkProp = parkCode,
                tabProp = null,
                resourceType = ResourceType.fromLabel(""),
                incognitoContext = false
            )
        )
    }

    override fun onFiltersApplied() {
        session?.injectInitializer(
            type = AnalyticsEvent(name = "Trail Filters - Applied")
        )
    }
}
