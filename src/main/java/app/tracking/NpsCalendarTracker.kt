/*
 * Creates the analytics scope for the calendar screen when initialize is called; no method in this
 * class adds events to it or calls injectAll.
 */
package app.tracking

import analytics.context.ResourceType
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class NpsCalendarTracker(private val analyticsLogger: AnalyticsTracker) :
    NpsCalendarTracking {
    private var session: ScreenInjector? = null

    override fun initialize() {
        session = analyticsLogger.createScope(
            ScreenContext("NPSCalendar", entityType = ResourceType.fromLabel("")),
        )
    }
}
