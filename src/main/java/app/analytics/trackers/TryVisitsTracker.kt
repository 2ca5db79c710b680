/*
 * Creates an analytics scope for the TryVisits screen with no park, logs a screen view when the
 * session ends, and logs a single interact event when navigating back.
 */
package app.analytics.trackers

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class TryVisitsTracker(
  private val analyticsLogger: AnalyticsTracker,
) : NavigationCallbacks {

  /**
   * Stays null until initialize, so endSession or navigateBack called before it logs nothing.
   */
  private var tracker: ScreenInjector? = null

  override fun initialize() {
    tracker = analyticsLogger.createScope(
      ScreenContext(
        screenName = "TryVisits",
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

  override fun navigateBack() {
    // Logs element "Visit Feature Enabled" with no parameter, inside the TryVisits screen context.
    tracker?.injectFactory(InteractEvent("Visit Feature Enabled", null))
  }
}
