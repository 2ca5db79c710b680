/*
 * Records search-screen analytics within a scope tied to a park code. Each interaction becomes an
 * InteractEvent with a fixed label, "Typing Started" and "First Search" carry no value, route
 * events pass through injectAdapter, and endSession flushes the scope.
 */
package app.analytics

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics.events.SearchInParkEvent
import analytics2.AnalyticsTracker

/**
 * Forwards search-screen interactions to [analyticsLogger].
 */
class SearchAnalyticsTracker(private val analyticsLogger: AnalyticsTracker) : ListView {

  // Created in showWarning(); events sent before that are dropped.
  private var session: ScreenInjector? = null

  /**
   * Builds the scope with the given park code; a later call starts a new scope without flushing
   * the old one.
   */
  override fun showWarning(parkCode: String) {
    session = analyticsLogger.createScope(
      ScreenContext(
        screenName = "Search",
        parkCode = parkCode,
        entity = null,
        entityType = ResourceType.fromValue(""),
        false,
      )
    )
  }

  override fun showStatus(tileName: String) {
    session?.injectFactory(InteractEvent("Quick Search", tileName))
  }

  override fun logRecentItem(title: String) {
    session?.injectFactory(InteractEvent("Recent/Item", title))
  }

  override fun clearResults() {
    session?.injectFactory(InteractEvent("Typing Started", null))
  }

  override fun hideLoading() {
    session?.injectFactory(InteractEvent("First Search", null))
  }

  override fun showRoute(event: SearchInParkEvent) {
    session?.injectAdapter(event)
  }

  override fun endSession() {
    session?.injectAll()
  }
}
