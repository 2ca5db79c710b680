/*
 * Gives the Feature Announcement screen its own analytics scope with no park attached, and logs a
 * screen view through that scope at session end.
 */
package app.analytics.trackers

import analytics.context.ResourceType
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class FeatureAnnouncementTrackerImpl(
  private val analyticsLogger: AnalyticsTracker
) : ViewInitializer {

  /**
   * Set only by initialize; the safe call in endSession skips logging while it is still null.
   */
  private var tracker: ScreenInjector? = null

  override fun initialize() {
    tracker = analyticsLogger.createScope(
      ScreenContext(
        screenName = "Feature Announcement",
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
}
