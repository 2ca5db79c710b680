/*
 * Records interactions on the "Saved List Picker" screen. initialize must run first to open the
 * scope. Each track method then adds one named interaction with no id, and close calls injectAll
 * on the scope. Before initialize, every call is skipped through the null-safe tracker.
 */
package tracking

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

internal class SaveToListPickerTracker(
    analyticsLogger: AnalyticsTracker,
) : SaveToListPickerTracking {

    private val logger = analyticsLogger
    private var tracker: ScreenInjector? = null

    override fun trackRemoveFromList() {
        tracker?.injectFactory(InteractEvent("Save to List/Remove", null))
    }

    override fun trackAddToList() {
        tracker?.injectFactory(InteractEvent("Save to List/Add", null))
    }

    override fun trackSaveToNote() {
        tracker?.injectFactory(InteractEvent("Save to List/Note", null))
    }

    override fun close() {
        tracker?.injectAll()
    }

    /**
     * Passes the looked-up, possibly null, resource type as the context's entity type.
     */
    override fun initialize() {
        val entityType: ResourceType? = ResourceType.fromLabel("")
        tracker = logger.createScope(
            context = ScreenContext("Saved List Picker", null, null, entityType, false),
        )
    }

    override fun trackAddNewList() {
        tracker?.injectFactory(InteractEvent("Add New List", null))
    }
}
