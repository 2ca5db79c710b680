/*
 * Maps home screen callbacks to analytics events. initialize creates a scope for the Home screen
 * with no park, and endSession logs the screen view. Every other callback logs an interact event
 * with a fixed element label. Only setSubtitle and showMessage pass a parameter, which is the park
 * code they receive.
 */
package app.analytics.trackers

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class HomeTrackerImpl(
  private val analyticsLogger: AnalyticsTracker,
) : ScreenCallbacks {

  /**
   * Null until initialize runs; callbacks that arrive earlier are silently dropped by the safe
   * calls.
   */
  private var tracker: ScreenInjector? = null

  override fun initialize() {
    tracker = analyticsLogger.createScope(
      ScreenContext(
        screenName = "Home",
        parkCode = null,
        entity = null,
        entityType = ResourceType.fromLabel(""),
        car = false
      )
    )
  }

  override fun endSession() {
    tracker?.injectAll()
  }

  override fun showProgress() {
    tracker?.injectFactory(InteractEvent("Visit Pinned", null))
  }

  override fun hideProgress() {
    tracker?.injectFactory(InteractEvent("Find A Park", null))
  }

  override fun showError() {
    tracker?.injectFactory(InteractEvent("Visit Context Menu", null))
  }

  override fun showEmpty() {
    tracker?.injectFactory(InteractEvent("Visit Deleted", null))
  }

  override fun setSubtitle(parkCode: String) {
    // The park code becomes the element parameter, so setSubtitle("xyz") logs element "Nearby"
    // with parameter "xyz".
    tracker?.injectFactory(InteractEvent("Nearby", parkCode))
  }

  override fun showMessage(parkCode: String) {
    tracker?.injectFactory(InteractEvent("Recently Viewed", parkCode))
  }

  override fun showLoading() {
    tracker?.injectFactory(InteractEvent("Visit Unpinned", null))
  }
}
