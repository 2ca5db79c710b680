/*
 * Records interactions on the "Saved List" screen: sorting, filtering, edit mode, moving and
 * deleting entries, and opening notes, parks or places. initialize opens the screen scope held in
 * tracker, each track method adds one InteractEvent to it, and close calls injectAll. Calls made
 * before initialize are dropped by the null-safe access.
 */
package tracking

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

internal class SavedListTracker(
    analyticsLogger: AnalyticsTracker,
) : SavedListTracking {

    private val logger = analyticsLogger
    /**
     * Null until initialize runs; reassigned if initialize runs again.
     */
    private var tracker: ScreenInjector? = null

    override fun trackMoveParkEditing() {
        tracker?.injectFactory(InteractEvent("MovePark-editing", null))
    }

    override fun trackEditModeOff() {
        tracker?.injectFactory(InteractEvent("Edit Mode/Off", null))
    }

    override fun trackSortCustom() {
        tracker?.injectFactory(InteractEvent("Select Sort/Custom", null))
    }

    override fun trackDeletePlace() {
        tracker?.injectFactory(InteractEvent("Delete Place/Button", null))
    }

    override fun trackSortZA() {
        tracker?.injectFactory(InteractEvent("Select Sort/Z-A", null))
    }

    override fun trackShowNotePlace() {
        tracker?.injectFactory(InteractEvent("Show Note/Place", null))
    }

    /**
     * One of two events that carry an id, passed as the InteractEvent's second argument; every
     * other event here passes null.
     */
    override fun trackShowPark(id: String) {
        tracker?.injectFactory(InteractEvent("Show Park", id))
    }

    override fun trackShowNotePark() {
        tracker?.injectFactory(InteractEvent("Show Note/Park", null))
    }

    override fun trackSortAZ() {
        tracker?.injectFactory(InteractEvent("Select Sort/A-Z", null))
    }

    override fun trackFilterTrails() {
        tracker?.injectFactory(InteractEvent("Select Filter/Trails", null))
    }

    override fun close() {
        tracker?.injectAll()
    }

    override fun trackFilterParks() {
        tracker?.injectFactory(InteractEvent("Select Filter/Parks", null))
    }

    override fun trackDeletePark() {
        tracker?.injectFactory(InteractEvent("Delete Park/Button", null))
    }

    /**
     * The only method that sets tracker. ScreenContext gets the screen name and the looked-up
     * entity type, with null or false for its other fields.
     */
    override fun initialize() {
        val entityType: ResourceType? = ResourceType.fromLabel("")
        tracker = logger.createScope(
            context = ScreenContext("Saved List", null, null, entityType, false),
        )
    }

    override fun trackFilterAll() {
        tracker?.injectFactory(InteractEvent("Select Filter/All", null))
    }

    /**
     * Follows the same pattern as trackShowPark, attaching the place id to "Show Place".
     */
    override fun trackShowPlace(id: String) {
        tracker?.injectFactory(InteractEvent("Show Place", id))
    }

    override fun trackEditModeOn() {
        tracker?.injectFactory(InteractEvent("Edit Mode/On", null))
    }

    override fun trackMovePlaceEditing() {
        tracker?.injectFactory(InteractEvent("MovePlace-editing", null))
    }

    override fun trackFilterPlaces() {
        tracker?.injectFactory(InteractEvent("Select Filter/Places", null))
    }
}
