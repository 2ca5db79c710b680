/*
 * Records analytics for the "New List" screen. initialize opens a screen scope from the shared
 * tracker, trackCreateList adds a "Create List" interaction to it, and close calls injectAll on
 * that scope.
 */
package tracking

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

internal class CreateListTracker(
    analyticsLogger: AnalyticsTracker,
) : CreateListTracking {

    private val logger = analyticsLogger
    /**
     * Null until initialize runs, so calls made before then are skipped.
     */
    private var tracker: ScreenInjector? = null

    override fun trackCreateList() {
        tracker?.injectFactory(InteractEvent("Create List", null))
    }

    override fun close() {
        tracker?.injectAll()
    }

    override fun initialize() {
        val entityType: ResourceType? = ResourceType.fromLabel("")
        tracker = logger.createScope(
            context = ScreenContext("New List", null, null, entityType, false),
        )
    }
}
