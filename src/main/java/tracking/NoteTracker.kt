/*
 * Opens a "Note" screen scope in initialize and calls injectAll on it in close. It adds no
 * interaction events, and close does nothing if initialize never ran.
 */
package tracking

import analytics.context.ResourceType
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

internal class NoteTracker(
    analyticsLogger: AnalyticsTracker,
) : NoteTracking {

    private val logger = analyticsLogger
    private var tracker: ScreenInjector? = null

    override fun close() {
        tracker?.injectAll()
    }

    override fun initialize() {
        val entityType: ResourceType? = ResourceType.fromLabel("")
        tracker = logger.createScope(
            context = ScreenContext("Note", null, null, entityType, false),
        )
    }
}
