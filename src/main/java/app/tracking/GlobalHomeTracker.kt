/*
 * Sends the global home screen's analytics through the single scope held in session. Each onStart
 * replaces that scope with a new one, so later interactions go to the newest scope. Only the two
 * park-code calls attach a parameter to their interaction.
 */
package app.tracking

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker
import tracking.GlobalHomeTracking

/**
 * The global home screen's analytics: onStart opens the screen scope and logs the screen view; every
 * other call forwards one interaction, named after the call, to that scope (no-op before onStart).
 */
class GlobalHomeTracker(private val analyticsLogger: AnalyticsTracker) : GlobalHomeTracking {
    private var session: ScreenInjector? = null

    override fun onStart() {
        session = analyticsLogger.createScope(
            ScreenContext("Global Home", entityType = ResourceType.fromLabel("")),
        )
        // This runs on the scope just created, so every onStart logs one screen view, including
        // repeated starts.
        session?.injectAll()
    }

    override fun openSearch() = interact("openSearch")

    override fun trackParkSelection(parkCode: String) = interact("trackParkSelection", parkCode)

    override fun trackVisitSelection(parkCode: String) = interact("trackVisitSelection", parkCode)

    override fun selectVisit() = interact("selectVisit")

    override fun pin() = interact("pin")

    override fun unpin() = interact("unpin")

    override fun trackDeleteVisitPrompt() = interact("trackDeleteVisitPrompt")

    override fun trackEnableMediaClick() = interact("trackEnableMediaClick")

    override fun trackCloudInfoShown() = interact("trackCloudInfoShown")

    override fun trackAddVisitSheetShown() = interact("trackAddVisitSheetShown")

    override fun trackAnnouncementsShown() = interact("trackAnnouncementsShown")

    /**
     * The call's name becomes the element. For example, trackVisitSelection("abc") sends
     * InteractEvent("trackVisitSelection", "abc"), and pin() sends InteractEvent("pin", null).
     */
    private fun interact(element: String, elementParam: String? = null) {
        session?.injectFactory(InteractEvent(element, elementParam))
    }
}
