/*
 * Records the "Saved" screen that shows all lists. initialize opens the scope, the track methods
 * add menu interactions for renaming, deleting and adding lists, and close calls injectAll.
 */
package tracking

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

internal class SavedListsTracker(
    analyticsLogger: AnalyticsTracker,
) : SavedListsTracking {

    private val logger = analyticsLogger
    /**
     * Null until initialize runs, so earlier track calls and close are no-ops.
     */
    private var tracker: ScreenInjector? = null

    override fun trackRenameListMenu() {
        tracker?.injectFactory(InteractEvent("Rename List/Menu", null))
    }

    override fun close() {
        tracker?.injectAll()
    }

    override fun initialize() {
        val entityType: ResourceType? = ResourceType.fromLabel("")
        tracker = logger.createScope(
            context = ScreenContext("Saved", null, null, entityType, false),
        )
    }

    /**
     * Sends the same "Add New List" label as SaveToListPickerTracker, but into this screen's
     * "Saved" scope.
     */
    override fun trackAddNewList() {
        tracker?.injectFactory(InteractEvent("Add New List", null))
    }

    override fun trackDeleteListMenu() {
        tracker?.injectFactory(InteractEvent("Delete List/Menu", null))
    }
}
