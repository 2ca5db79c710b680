package app.ar4

import analytics.context.ResourceType
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

/**
 * The AR site picker's screen tracker (CyvoRixScreenViewModel's Listener): onEvent opens the
 * screen scope of the park whose code it is given; endSession sends that scope (no-op before
 * onEvent).
 */
class CyvoRixPresenter(
    private val analyticsLogger: AnalyticsTracker
) : Listener {
    private var session: ScreenInjector? = null

    override fun onEvent(event: String) {
        session = analyticsLogger.createScope(
            ScreenContext(
                null,
                parkCode = event,
                entityType = ResourceType.fromLabel("AR Experience"),
            )
        )
    }

    override fun endSession() {
        session?.injectAll()
    }
}
