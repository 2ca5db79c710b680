/*
 * Records the "Rename List" screen. initialize opens its scope, trackRenameList adds a "Rename
 * List" interaction, and close calls injectAll on the scope.
 */
package tracking

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

internal class RenameListTracker(
    analyticsLogger: AnalyticsTracker,
) : RenameListTracking {

    private val logger = analyticsLogger
    /**
     * Stays null before initialize, so trackRenameList and close do nothing until then; calling
     * initialize again replaces the scope.
     */
    private var tracker: ScreenInjector? = null

    override fun trackRenameList() {
        tracker?.injectFactory(InteractEvent("Rename List", null))
    }

    override fun close() {
        tracker?.injectAll()
    }

    override fun initialize() {
        val entityType: ResourceType? = ResourceType.fromLabel("")
        tracker = logger.createScope(
            context = ScreenContext("Rename List", null, null, entityType, false),
        )
    }
}
