package app.ar4

import analytics.context.ResourceType
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

/**
 * The AR site picker's screen tracker (CyvoRixScreenViewModel's Listener): onEvent opens the
 * screen scope of the park whose code it is given; endSession sends that scope (no-op before
 * onEvent). The picker is a park screen, not an AR experience: an "AR Experience" scope needs the
 * experience's entity (ArFeatureEngageObserver).
 */
class CyvoRixPresenter(
    private val analyticsLogger: AnalyticsTracker
) : Listener {
    private var session: ScreenInjector? = null

    override fun onEvent(event: String) {
        session = analyticsLogger.createScope(
            ScreenContext("Park/AR Experiences", event, null, ResourceType.fromLabel(""), false)
        )
    }

    override fun endSession() {
        session?.injectAll()
    }
}
