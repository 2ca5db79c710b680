/*
 * Opens an analytics scope for the "Find A Park" screen and sends each map interaction through it
 * as an InteractEvent, using a fixed label plus the given text. Navigation events pass through
 * unchanged, and endSession flushes the scope with injectAll.
 */
package app.analytics

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics.events.SearchGlobalEvent
import analytics2.AnalyticsTracker

/**
 * Forwards map-screen interactions to [analyticsLogger].
 */
class MapAnalyticsTracker(private val analyticsLogger: AnalyticsTracker) : ContentView {

  // Created in initialize(); events sent before that are dropped.
  private var session: ScreenInjector? = null

  /**
   * Calling this again replaces the scope without calling injectAll on the previous one.
   */
  override fun initialize() {
    session = analyticsLogger.createScope(
      ScreenContext(
        screenName = "Find A Park",
        parkCode = null,
        entity = null,
        entityType = ResourceType.fromValue(""),
        car = false,
      )
    )
  }

  override fun showTitle(query: String) {
    session?.injectFactory(InteractEvent("Map", query))
  }

  override fun showDetails(event: SearchGlobalEvent) {
    session?.injectNavigation(event)
  }

  override fun showMessage(title: String) {
    session?.injectFactory(InteractEvent("Recent/Item", title))
  }

  override fun showError(title: String) {
    session?.injectFactory(InteractEvent("Map/Item", title))
  }

  override fun endSession() {
    session?.injectAll()
  }
}
