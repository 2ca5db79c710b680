/*
 * Reports sort choices on the tours listing as interaction events. It uses an injector scoped to
 * the "Tours" screen when the object is built, so no setup call is needed before reporting. Each
 * sort method hands one event to the injector, with an element name that starts with "Sort
 * Tours/". flush then calls injectAll on the same injector.
 */
package app.tour.analytics

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class SortAnalytics(
    private val analyticsLogger: AnalyticsTracker,
) : ToursListingTracking {
    /**
     * Scoped to the tours listing screen when created, so sort events and flushes are reported.
     */
    private var tracker: ScreenInjector? = analyticsLogger.createScope(
        ScreenContext("Tours", entityType = ResourceType.TOUR),
    )

    /**
     * Example: title "Date" gives element "Sort Tours/Date" with elementParam "Date", so the title
     * appears in both fields.
     */
    override fun sortToursByTitle(title: String) {
        tracker?.injectFactory(
            InteractEvent(
                element = "Sort Tours/$title",
                elementParam = title,
            ),
        )
    }

    /**
     * No parameter is attached, so the option is carried only by the element name.
     */
    override fun sortToursByAll() {
        tracker?.injectFactory(
            InteractEvent(
                element = "Sort Tours/All",
                elementParam = null,
            ),
        )
    }

    /**
     * Uses the injector created at construction, so it works without any prior setup.
     */
    override fun flush() {
        tracker?.injectAll()
    }

    /**
     * Like sortToursByAll, this passes a null parameter and uses a fixed element name.
     */
    override fun sortToursNearby() {
        tracker?.injectFactory(
            InteractEvent(
                element = "Sort Tours/Nearby",
                elementParam = null,
            ),
        )
    }
}
