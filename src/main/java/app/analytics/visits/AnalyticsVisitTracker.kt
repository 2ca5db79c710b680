/*
 * Sends visit-flow milestones to an analytics tracker as fixed, named events. startVisit must run
 * first: it asks the tracker for a scope and keeps it in session. Each on... method then injects
 * its event through that stored scope. Before startVisit, or if the scope is null, those calls do
 * nothing because of the safe call.
 */
package app.analytics.visits

import analytics.context.ResourceType
import analytics.events.AnalyticsEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

/**
 * Analytics-specific implementation of the VisitTracker interface.
 * Logs visit events through the session created in [startVisit].
 */
class AnalyticsVisitTracker(
    private val analyticsLogger: AnalyticsTracker,
) : VisitTracker {

    private var session: ScreenInjector? = null

    override fun startVisit() {
        // Calling startVisit again replaces the stored scope, so later events go only to the new
        // one.
        session = analyticsLogger.createScope(
            ScreenContext(null, null, null, ResourceType.fromString(""), false),
        )
    }

    override fun onVisitStarted() {
        session?.injectInitializer(AnalyticsEvent("Visits - Started"))
    }

    override fun onVisitAdded() {
        session?.injectInitializer(AnalyticsEvent("Visits - Added Visit"))
    }

    override fun onPhotosFound() {
        session?.injectInitializer(AnalyticsEvent("Visits - Found in Photos"))
    }

    override fun onPhotoAdded() {
        session?.injectInitializer(AnalyticsEvent("Visits - Added Photo"))
    }

    override fun onPhotosFoundFive() {
        session?.injectInitializer(AnalyticsEvent("Visits - Found in Photos 5"))
    }
}
